/*
 * ButterKnife binding for WorkDetailActivity. It fills the seven text fields from the layout and
 * sends delivery taps to onViewClicked; unbind nulls the fields and detaches the listener.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  private View viewTvDelivery;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source2) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one call; a missing id or a wrong type fails
    // with the field name in the message.
    target.tvWorkTitle = Utils.findRequiredViewAsType(source2, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvWorkWage = Utils.findRequiredViewAsType(source2, R.id.tv_work_wage, "field 'tvWorkWage'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source2, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkDate = Utils.findRequiredViewAsType(source2, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source2, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvWorkClaim = Utils.findRequiredViewAsType(source2, R.id.tv_work_claim, "field 'tvWorkClaim'", TextView.class);
    // The delivery view is also kept in its own field so that unbind can detach its click
    // listener.
    view = Utils.findRequiredView(source2, R.id.tv_delivery, "field 'tvDelivery' and method 'onViewClicked'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    viewTvDelivery = view;
    // Debounced, so quick repeated taps reach onViewClicked only once.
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
    WorkDetailActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkTitle = null;
    target.tvWorkWage = null;
    target.tvWorkTime = null;
    target.tvWorkDate = null;
    target.tvWorkAddress = null;
    target.tvWorkClaim = null;
    target.tvDelivery = null;

    // Detaching the listener drops the view's reference to the activity.
    viewTvDelivery.setOnClickListener(null);
    viewTvDelivery = null;
  }
}
