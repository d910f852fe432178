/*
 * Butter Knife binding for CourseApplyActivity. The constructor finds both required views in the
 * source view, casts them into the activity's fields and attaches debouncing click listeners that
 * forward to onViewClicked. It keeps references to the views so that unbind can detach the
 * listeners and null the activity's fields. Only one unbind succeeds, because a second call finds
 * no target and throws.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class CourseApplyActivity_ViewBinding implements Unbinder {
  private CourseApplyActivity target;

  private View btLookOrderView;

  private View tvBackMainView;

  @UiThread
  public CourseApplyActivity_ViewBinding(CourseApplyActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseApplyActivity_ViewBinding(final CourseApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_look_order, "field 'btLookOrder' and method 'onViewClicked'");
    target.btLookOrder = Utils.castView(view, R.id.bt_look_order, "field 'btLookOrder'", Button.class);
    btLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tvBackMain' and method 'onViewClicked'");
    target.tvBackMain = Utils.castView(view, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    tvBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.btLookOrder = null;
    target.tvBackMain = null;

    btLookOrderView.setOnClickListener(null);
    btLookOrderView = null;
    tvBackMainView.setOnClickListener(null);
    tvBackMainView = null;
  }
}
