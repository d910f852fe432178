/*
 * Connects CardCouponFragment's tabCoupon and rvCoupon to views of its layout, throwing if either
 * is missing or has another type. unbind nulls both fields and may be called only once.
 */
package com.example.module_mine.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.google.android.material.tabs.TabLayout;

public class CardCouponFragment_ViewBinding implements Unbinder {
  private CardCouponFragment target;

  @UiThread
  public CardCouponFragment_ViewBinding(CardCouponFragment target, View source) {
    this.target = target;

    // These must be set before initView runs, since it uses rvCoupon right away.
    target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tab_coupon, "field 'tabCoupon'", TabLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponFragment target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCoupon = null;
    target.rvCoupon = null;
  }
}
