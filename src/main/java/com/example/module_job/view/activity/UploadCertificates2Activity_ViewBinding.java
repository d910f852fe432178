/*
 * Connects UploadCertificates2Activity's four view fields to views in its layout and sends clicks
 * on the date and save views to its onViewClicked. unbind detaches everything again.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadCertificates2Activity_ViewBinding implements Unbinder {
  private UploadCertificates2Activity target;

  /**
   * The date view is kept so unbind can clear its click listener.
   */
  private View viewDate;

  private View viewSave;

  @UiThread
  public UploadCertificates2Activity_ViewBinding(UploadCertificates2Activity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCertificates2Activity_ViewBinding(final UploadCertificates2Activity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is not in the layout.
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.rvCer = Utils.findRequiredViewAsType(source, R.id.rv_cer, "field 'rvCer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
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
    UploadCertificates2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCer = null;
    target.rvCer = null;
    target.tvDate = null;
    target.tvSave = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
