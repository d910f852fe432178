/*
 * Binds each view of the order confirmation layout into a CourseOrderActivity field and sends
 * clicks from four of them to the activity's onViewClicked. The constructor finds each view by id
 * and type in a root view and attaches a debouncing listener to the four click targets, keeping
 * its own reference to each. unbind must be called once only: it nulls the target's fields, then
 * detaches and releases the four click views.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
  private CourseOrderActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove listeners after those
   * fields are nulled.
   */
  private View viewCourseOrder, viewChooseGift, viewGiftDiscount, viewCoupon;

  @UiThread
  public CourseOrderActivity_ViewBinding(CourseOrderActivity target) {
    // The decor view is the search root, so the lookups below search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderActivity_ViewBinding(final CourseOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field description if the id is missing or the view is not an ImageView.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrompt = Utils.findRequiredViewAsType(source, R.id.tv_goods_prompt, "field 'tvGoodsPrompt'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    // Found untyped, then cast into the field. The same object is stored for unbind and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_gift, "field 'llChooseGift' and method 'onViewClicked'");
    target.llChooseGift = Utils.castView(view, R.id.ll_choose_gift, "field 'llChooseGift'", LinearLayout.class);
    viewChooseGift = view;
    // The debouncing listener ignores repeat taps that arrive before the first is handled, then
    // calls onViewClicked. That method tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvGiftDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_discount_money, "field 'tvGiftDiscountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_discount, "field 'llGiftDiscount' and method 'onViewClicked'");
    target.llGiftDiscount = Utils.castView(view, R.id.ll_gift_discount, "field 'llGiftDiscount'", LinearLayout.class);
    viewGiftDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHandleMoney = Utils.findRequiredViewAsType(source, R.id.tv_handle_money, "field 'tvHandleMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_order, "field 'tvCourseOrder' and method 'onViewClicked'");
    target.tvCourseOrder = Utils.castView(view, R.id.tv_course_order, "field 'tvCourseOrder'", TextView.class);
    viewCourseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gift row is looked up last. The order of lookups does not matter because each one reads
    // from the same source view.
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderActivity target = this.target;
    // A second unbind throws here, before it can fail on the view references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that runs after unbind and touches them gets a
    // NullPointerException.
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrompt = null;
    target.tvGoodsNum = null;
    target.tvGoodsMoney = null;
    target.tvGiftName = null;
    target.llChooseGift = null;
    target.rvGift = null;
    target.tvTotalMoney = null;
    target.tvGiftDiscountMoney = null;
    target.llGiftDiscount = null;
    target.tvCouponMoney = null;
    target.llCoupon = null;
    target.tvHandleMoney = null;
    target.tvPayMoney = null;
    target.tvCourseOrder = null;
    target.llGift = null;

    // Clearing each listener releases the anonymous listener that holds the activity, and the view
    // reference is dropped as well.
    viewChooseGift.setOnClickListener(null);
    viewChooseGift = null;
    viewGiftDiscount.setOnClickListener(null);
    viewGiftDiscount = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewCourseOrder.setOnClickListener(null);
    viewCourseOrder = null;
  }
}
