/*
 * Pages fragments with matching titles and builds custom tab views for them. addFragment appends
 * to two parallel lists, so index i names the fragment and title of one page, and getCount follows
 * the fragment list. createTabView inflates one tab with its title and shows the indicator only at
 * the selected position.
 */
package com.example.module_job.view.adapter;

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
import com.example.module_job.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout 的加载适配器
 */
public class TabPagerAdapter extends TaggedFragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final List<String> titles;
    private Context context;

    public TabPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appending to both lists in one call keeps them the same length, so getPageTitle never
     * indexes past the titles.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @SuppressLint("SetTextI18n")
    public View createTabView(int showPosition, int clickPosition) {
        View v = null;
        try {
            // Inflated with no parent, so the caller attaches it.
            v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_tab_title);
            View vIndicator = v.findViewById(R.id.tab_item_indicator);
            tvTitle.setText(titles.get(showPosition));
            if (showPosition == clickPosition) {
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                vIndicator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
