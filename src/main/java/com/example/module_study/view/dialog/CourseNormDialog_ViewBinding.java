/*
 * Connects CourseNormDialog's annotated fields to views in an inflated layout and routes clicks on
 * the close icon, gift row and confirm button to its onViewClicked. The constructor runs once with
 * the inflated root and installs the listeners. unbind reverses it by nulling the fields and
 * removing the listeners, and it throws if called twice.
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

public class CourseNormDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked at its start, so only the first call goes ahead.
   */
  private CourseNormDialog target;

  /**
   * The three clickable views are kept here because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View closeView;

  private View giftView;

  private View sureView;

  @UiThread
  public CourseNormDialog_ViewBinding(CourseNormDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a wrong view type fails
    // with the field description.
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // Views that also take clicks are found first as plain Views, then cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending,
    // then forwards to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvChooseContent = Utils.findRequiredViewAsType(source, R.id.tv_choose_content, "field 'tvChooseContent'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNorm = Utils.findRequiredViewAsType(source, R.id.rv_norm, "field 'rvNorm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // constraintLayout is the view that onStart resizes, so it must exist in the layout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNormDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseImg = null;
    target.tvCoursePrice = null;
    target.ivClose = null;
    target.linearLayout1 = null;
    target.tvValue = null;
    target.tvChooseContent = null;
    target.tvGift = null;
    target.llGift = null;
    target.rvNorm = null;
    target.tvSure = null;
    target.constraintLayout = null;

    // Detaching the listeners drops the views' references to the anonymous listeners and, through
    // them, to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
