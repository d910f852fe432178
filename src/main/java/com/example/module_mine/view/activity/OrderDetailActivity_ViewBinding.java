/*
 * Wires an OrderDetailActivity's fields to views found in its layout and sends clicks on the
 * customer-service and action buttons to onViewClicked. A missing or wrongly typed view makes
 * construction fail. unbind nulls every field, detaches both listeners and throws if called a
 * second time.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.example.module_mine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners installed here.
   */
  private View viewTvCustomer;

  private View viewTvButton;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", LoaderTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", LoaderTextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'", LoaderTextView.class);
    target.tvGiftDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_gift_discount_name, "field 'tvGiftDiscountName'", LoaderTextView.class);
    target.tvGiftDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_discount_money, "field 'tvGiftDiscountMoney'", LoaderTextView.class);
    target.llGiftDiscount = Utils.findRequiredViewAsType(source, R.id.ll_gift_discount, "field 'llGiftDiscount'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvHandleMoney = Utils.findRequiredViewAsType(source, R.id.tv_handle_money, "field 'tvHandleMoney'", LoaderTextView.class);
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and given the
    // listener; the description string names both in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    viewTvCustomer = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLoadView = Utils.findRequiredViewAsType(source, R.id.rl_load_view, "field 'rlLoadView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.rvGoods = null;
    target.tvGoodsTotalMoney = null;
    target.tvGiftDiscountName = null;
    target.tvGiftDiscountMoney = null;
    target.llGiftDiscount = null;
    target.tvCouponMoney = null;
    target.llCoupon = null;
    target.tvHandleMoney = null;
    target.rvOrderInfo = null;
    target.tvCustomer = null;
    target.tvButton = null;
    target.rlLoadView = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold the
    // activity through the anonymous callbacks.
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
