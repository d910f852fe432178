/*
 * Connects ShareImgDialog to its inflated layout. Eleven views that are only displayed or captured
 * are looked up and cast in one step, with no listener. The four buttons are looked up, cast, also
 * stored here and given a click listener that forwards to onViewClicked. unbind runs once; it
 * nulls all fifteen dialog fields and detaches the four listeners.
 */
package com.example.android.lib_common.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.R;
import com.example.android.lib_common.widget.CircleImageView;

public class ShareImgDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private ShareImgDialog target;

  /**
   * These four fields exist only so unbind can remove each button's listener.
   */
  private View shareWxView;

  private View sharePyqView;

  private View savePhotoView;

  private View cancelView;

  @UiThread
  public ShareImgDialog_ViewBinding(ShareImgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with this description if the id is missing or the view has
    // another class, so each of these views must exist in the layout with the given type.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tvNowMoney'", TextView.class);
    target.tvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tvOriginalMoney'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llViewImg = Utils.findRequiredViewAsType(source, R.id.ll_view_img, "field 'llViewImg'", LinearLayout.class);
    // Each clickable button is found, cast to TextView, remembered for unbind and wired to
    // onViewClicked; this layout has no QR-code button to bind.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    shareWxView = view;
    // After one click the debounced listener ignores further clicks until the main thread runs the
    // re-enable it posts, so a double tap does not start two permission requests.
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
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    savePhotoView = view;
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
    // The captured scroll view is bound after the buttons; the dialog uses none of its views
    // before the constructor returns, so this order is harmless.
    target.svViewImg = Utils.findRequiredViewAsType(source, R.id.sv_view_img, "field 'svViewImg'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImgDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are cleared; the dialog must not touch its views after this.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPrompt = null;
    target.ivCover = null;
    target.tvNowMoney = null;
    target.tvOriginalMoney = null;
    target.tvOffice = null;
    target.tvInfo = null;
    target.ivQrCode = null;
    target.llViewImg = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.tvSavePhoto = null;
    target.tvCancel = null;
    target.svViewImg = null;

    // Only the four buttons had listeners, so only they are detached, which drops each view's
    // reference back to the dialog.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    sharePyqView.setOnClickListener(null);
    sharePyqView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
