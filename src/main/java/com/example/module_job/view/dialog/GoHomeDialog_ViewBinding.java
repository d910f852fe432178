/*
 * Binds GoHomeDialog's views for ButterKnife. The constructor finds each required view in the
 * inflated layout and casts it into the dialog's package-visible fields. It routes clicks on the
 * confirm, address, retry and close views to onViewClicked. unbind reverses both steps and can run
 * only once.
 */
package com.example.module_job.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class GoHomeDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is what the second-unbind check detects.
   */
  private GoHomeDialog target;

  /**
   * Kept separately so unbind can detach listeners after the dialog's own fields are nulled.
   */
  private View btSureView;
  private View tvLocationAddressView;
  private View tvLocationView;
  private View ivCloseView;

  @UiThread
  public GoHomeDialog_ViewBinding(GoHomeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress' and method 'onViewClicked'");
    target.tvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    tvLocationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The progress bar receives no click listener, so it is found and cast in one step.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoHomeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the location listener's progressBar check detects after
    // teardown.
    target.btSure = null;
    target.tvLocationAddress = null;
    target.tvLocation = null;
    target.ivClose = null;
    target.progressBar = null;

    // Removing listeners keeps the views from holding the dialog.
    btSureView.setOnClickListener(null);
    btSureView = null;
    tvLocationAddressView.setOnClickListener(null);
    tvLocationAddressView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
