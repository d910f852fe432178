/*
 * Subclass of the banner library's ViewPager that only passes both standard constructors through,
 * giving layouts a local class to reference.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

public class CustomViewPager extends BannerViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
