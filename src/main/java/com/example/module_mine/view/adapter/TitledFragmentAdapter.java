/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addTab. It can also inflate a custom tab view whose indicator shows only for the selected
 * position. addTab appends to both lists together, so index i in each refers to the same tab, and
 * getItem, getPageTitle and getCount all read these lists.
 */
package com.example.module_mine.view.adapter;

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
import com.example.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends TaggedFragmentPagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Context context;

    public TitledFragmentAdapter(final FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Nothing is checked for duplicates, so adding the same fragment twice gives two tabs. No
     * change notification is sent from here.
     */
    public void addTab(final BaseFragment fragment, final String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public @NonNull
    Fragment getItem(final int position) {
        // position must be below getCount, otherwise the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 创建自定义tab视图，position 与 currentposition 相同时显示指示条
     */
    @SuppressLint("SetTextI18n")
    public View createTabView(int position, int currentposition) {
        // Any failure is caught and printed. If inflation fails the method returns null, and if a
        // later step fails the partly filled view is still returned.
        View v = null;
        try {
            v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
            TextView tvTabTitle = (TextView) v.findViewById(R.id.tv_tab_title);
            View line = (View) v.findViewById(R.id.tab_item_indicator);
            tvTabTitle.setText(titles.get(position));
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // tabs lay out at the same height.
            if (position != currentposition) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }
}
