/*
 * Connects UploadCertificatesActivity's two status labels and two clickable rows to views in its
 * layout and sends row clicks to its onViewClicked. unbind releases the views and listeners and
 * may run only once.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadCertificatesActivity_ViewBinding implements Unbinder {
  private UploadCertificatesActivity target;

  /**
   * The row views are kept so unbind can remove their click listeners.
   */
  private View viewCertHealthy;

  private View viewCertPhysical;

  @UiThread
  public UploadCertificatesActivity_ViewBinding(UploadCertificatesActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCertificatesActivity_ViewBinding(final UploadCertificatesActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout.
    target.tvCertHealthy = Utils.findRequiredViewAsType(source, R.id.tv_cert_healthy, "field 'tvCertHealthy'", TextView.class);
    target.tvCertPhysical = Utils.findRequiredViewAsType(source, R.id.tv_cert_physical, "field 'tvCertPhysical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cert_healthy, "field 'llCertHealthy' and method 'onViewClicked'");
    target.llCertHealthy = Utils.castView(view, R.id.ll_cert_healthy, "field 'llCertHealthy'", LinearLayout.class);
    viewCertHealthy = view;
    // Debouncing drops rapid repeat taps, so a double tap does not launch the upload screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cert_physical, "field 'llCertPhysical' and method 'onViewClicked'");
    target.llCertPhysical = Utils.castView(view, R.id.ll_cert_physical, "field 'llCertPhysical'", LinearLayout.class);
    viewCertPhysical = view;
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
    UploadCertificatesActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertHealthy = null;
    target.tvCertPhysical = null;
    target.llCertHealthy = null;
    target.llCertPhysical = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewCertHealthy.setOnClickListener(null);
    viewCertHealthy = null;
    viewCertPhysical.setOnClickListener(null);
    viewCertPhysical = null;
  }
}
