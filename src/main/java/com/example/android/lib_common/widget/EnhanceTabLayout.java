/*
 * Wraps a fixed-mode TabLayout whose tabs each use a custom view holding a title and an indicator.
 * The built-in indicator is hidden, and the selection listener recolors the title and shows or
 * hides the custom indicator. The first tab added is selected.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.R;
import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 的包装：每个 tab 用 layout_custom_tab（标题 + 下方指示条），选中的 tab 显示指示条
 */
public class EnhanceTabLayout extends FrameLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF7103");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // A height of 0 hides the built-in indicator so that only each tab's own indicator view
        // shows.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelected(tab.getCustomView(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showSelected(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab, tabLayout, false);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(title);
        boolean first = tabLayout.getTabCount() == 0;
        // Styling before adding matters for later tabs: they are added unselected and get no
        // onTabUnselected call, so their look must be set here.
        showSelected(view, first);
        // Passing true only for the first tab makes it the initial selection.
        tabLayout.addTab(tabLayout.newTab().setCustomView(view), first);
    }

    /**
     * 只把 tab 的选择交给 ViewPager，不重建 tab
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Only tab selections move the pager; no page-change listener is added here, so swiping
        // pages does not change the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private static void showSelected(View view, boolean selected) {
        // Tabs without a custom view, such as ones added straight to getTabLayout(), are skipped.
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_tab_title)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        view.findViewById(R.id.tab_item_indicator).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
