/*
 * Binds the certificate activity's label, photo grid, date view and save view from a root view.
 * Debounced clicks on the date and save views are forwarded to onViewClicked. unbind nulls all
 * four fields, detaches both listeners, and throws if the binding was already cleared.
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

public class UploadCertificates1Activity_ViewBinding implements Unbinder {
  private UploadCertificates1Activity target;

  private View viewTvDate;

  private View viewTvSave;

  @UiThread
  public UploadCertificates1Activity_ViewBinding(UploadCertificates1Activity target) {
    // Takes the decor view as the root, so the layout must already be set for the required lookups
    // to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCertificates1Activity_ViewBinding(final UploadCertificates1Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.rvCer = Utils.findRequiredViewAsType(source, R.id.rv_cer, "field 'rvCer'", RecyclerView.class);
    // Both clickable views share onViewClicked, which branches on the view id between opening the
    // date picker and starting the save.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    UploadCertificates1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCer = null;
    target.rvCer = null;
    target.tvDate = null;
    target.tvSave = null;

    // The listener references are held here because the activity's fields were just nulled.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
