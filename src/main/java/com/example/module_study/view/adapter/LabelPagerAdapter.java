/*
 * Holds fragment pages with their titles for a pager and builds a label view for each page.
 * addPage appends a fragment and a title to two parallel lists, which getItem and getPageTitle
 * read by position. getLabelView inflates a label with the page title and styles it as selected
 * only at the selected position.
 */
package com.example.module_study.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public class LabelPagerAdapter extends TaggedFragmentPagerAdapter {

    /**
     * Kept parallel to titles: addPage appends to both lists, so index i in each belongs to the
     * same page.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Context context;

    public LabelPagerAdapter(FragmentManager fm, Context context) {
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

    /**
     * Counts titles rather than fragments; addPage grows both lists together, so the two sizes are
     * equal.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Returns a new, unattached view on each call. If inflating or binding throws, the exception
     * is printed and the result is null or partly styled. The selected label gets a different text
     * color and background drawable from the others.
     */
    @SuppressLint("SetTextI18n")
    public View getLabelView(int position, int selectPos) {
        View v=null;
        try {
            v = LayoutInflater.from(context).inflate(R.layout.item_study_label, null);
            TextView tv = v.findViewById(R.id.tv_course_name);
            tv.setText(titles.get(position));
            if (position == selectPos) {
                tv.setTextColor(Color.parseColor("#ff7103"));
                tv.setBackgroundResource(R.drawable.bg_shape_white);
            }else {
                tv.setTextColor(Color.parseColor("#909090"));
                tv.setBackgroundResource(R.drawable.bg_shape_eeeeee);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }
}
