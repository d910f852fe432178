/*
 * Holds fragment pages and their titles for a tabbed pager, and builds a custom view for each tab.
 * addPage appends to two parallel lists that getItem, getPageTitle and getCount read by position.
 * getTabView inflates a tab with the page title and shows its indicator only at the selected
 * position.
 */
package com.example.module_study.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.base.TaggedFragmentPagerAdapter;
import com.example.module_study.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTabPagerAdapter extends TaggedFragmentPagerAdapter {

    /**
     * Kept parallel to titles: addPage appends to both lists, so index i in each belongs to the
     * same page.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Context context;

    public CustomTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void addPage(BaseFragment fragment, String title) {
        this.fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns a new, unattached view on each call. If inflating or binding throws, the exception
     * is printed and the method returns null or a partly bound view, so callers must handle both.
     */
    @SuppressLint("SetTextI18n")
    public View getTabView(int position,int selectPos) {
        View v=null;
        try {
            v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
            TextView tv = v.findViewById(R.id.tv_tab_title);
            View indicator = v.findViewById(R.id.tab_item_indicator);
            tv.setText(titles.get(position));
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // tabs stay the same size.
            if (position == selectPos) {
                indicator.setVisibility(View.VISIBLE);
            }else {
                indicator.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }
}
