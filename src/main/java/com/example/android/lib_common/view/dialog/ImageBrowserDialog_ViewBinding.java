/*
 * Ties ImageBrowserDialog's three view fields to views in its inflated layout, and clears them
 * again on unbind. One binding instance can be unbound only once.
 */
package com.example.android.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android.lib_common.R;

public class ImageBrowserDialog_ViewBinding implements Unbinder {
    private ImageBrowserDialog target;

    @UiThread
    public ImageBrowserDialog_ViewBinding(ImageBrowserDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the field name goes into the error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_browser, "field 'viewPager'", ViewPager.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvIndex'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBrowserDialog target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvIndex = null;
        target.toolbar = null;
    }
}
