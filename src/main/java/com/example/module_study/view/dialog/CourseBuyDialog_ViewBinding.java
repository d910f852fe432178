/*
 * Connects a CourseBuyDialog to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the dialog's field. It routes clicks on the close, gift,
 * class-method and confirm views to onViewClicked through a debouncing listener. unbind reverses
 * this, nulling the dialog's fields and detaching the four click listeners, and may run only once.
 */
package com.example.module_study.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class CourseBuyDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CourseBuyDialog target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the dialog's
   * own fields are nulled.
   */
  private View ivCloseView;

  private View llGiftView;

  private View tvClassMethodView;

  private View tvSureView;

  @UiThread
  public CourseBuyDialog_ViewBinding(final CourseBuyDialog target, View source) {
    this.target = target;

    View view;
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // A clickable view is fetched once, cast into the field, kept for unbind, and given a listener
    // that forwards to onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChooseContent = Utils.findRequiredViewAsType(source, R.id.tv_choose_content, "field 'tvChooseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_method, "field 'tvClassMethod' and method 'onViewClicked'");
    target.tvClassMethod = Utils.castView(view, R.id.tv_class_method, "field 'tvClassMethod'", TextView.class);
    tvClassMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvClassType = Utils.findRequiredViewAsType(source, R.id.rv_class_type, "field 'rvClassType'", RecyclerView.class);
    target.rvClassStore = Utils.findRequiredViewAsType(source, R.id.rv_class_store, "field 'rvClassStore'", RecyclerView.class);
    target.llClassStore = Utils.findRequiredViewAsType(source, R.id.ll_class_store, "field 'llClassStore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyDialog target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseImg = null;
    target.tvCoursePrice = null;
    target.ivClose = null;
    target.tvChooseContent = null;
    target.llGift = null;
    target.tvClassMethod = null;
    target.rvClassType = null;
    target.rvClassStore = null;
    target.llClassStore = null;
    target.tvSure = null;
    target.tvValue = null;
    target.tvGift = null;
    target.constraintLayout = null;

    // The listeners are removed through the saved views, because the dialog's matching fields were
    // already set to null above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    tvClassMethodView.setOnClickListener(null);
    tvClassMethodView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
