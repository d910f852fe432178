/*
 * Connects ShareDialog to its inflated layout. The constructor looks up each of the six buttons by
 * id, stores it in the dialog's field and attaches a click listener that forwards to
 * onViewClicked. Each button is also kept in a field here, so unbind can detach its listener.
 * unbind may run once; it clears the dialog's fields, removes the listeners and drops every
 * reference.
 */
package com.example.android.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ShareDialog target;

  private View shareWxView;

  private View sharePyqView;

  private View qrCodeView;

  private View savePhotoView;

  private View copyUrlView;

  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from this description if
    // the layout lacks the id, so every button must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    shareWxView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts after a click, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
    target.tvSharePyq = Utils.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    sharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
    target.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    savePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onViewClicked'");
    target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
    copyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    ShareDialog target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be collected once the layout is gone; the dialog
    // must not touch them after unbind.
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.tvQrCode = null;
    target.tvSavePhoto = null;
    target.tvCopyUrl = null;
    target.tvCancel = null;

    // Removing each listener breaks the view's link back to the dialog through the anonymous
    // listener.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    sharePyqView.setOnClickListener(null);
    sharePyqView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;
    copyUrlView.setOnClickListener(null);
    copyUrlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
