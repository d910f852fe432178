/*
 * Binds ResumeCertificationDialog's title, image and save button for ButterKnife. The constructor
 * casts each required view into the dialog's fields and routes save clicks to onViewClicked.
 * unbind clears the fields and listener and can run only once.
 */
package com.example.module_job.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class ResumeCertificationDialog_ViewBinding implements Unbinder {
  private ResumeCertificationDialog target;

  /**
   * Only the save button has a listener, so only its view is kept for unbind.
   */
  private View btSaveView;

  @UiThread
  public ResumeCertificationDialog_ViewBinding(ResumeCertificationDialog target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    // Debouncing drops rapid repeated taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeCertificationDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.btSave = null;
    target.tvTitle = null;

    // Detaching the listener keeps the button from holding the dialog.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
