/*
 * Binds the coupon screen's tab layout and view pager fields by id, and throws at bind time if
 * either view is missing or has another type. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.example.module_mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.google.android.material.tabs.TabLayout;

public class CardCouponActivity_ViewBinding implements Unbinder {
  private CardCouponActivity target;

  @UiThread
  public CardCouponActivity_ViewBinding(CardCouponActivity target) {
    // Looks up views under the window's decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCouponActivity_ViewBinding(CardCouponActivity target, View source) {
    this.target = target;

    target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tab_coupon, "field 'tabCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCoupon = null;
    target.vpCoupon = null;
  }
}
