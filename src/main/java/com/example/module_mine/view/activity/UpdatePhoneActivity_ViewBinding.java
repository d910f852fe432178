/*
 * Binds UpdatePhoneActivity's four view fields to views in a layout and routes clicks on the code
 * label and the submit button to its onViewClicked. The constructor looks up each view by id and
 * casts it, and keeps the two clickable views so unbind can detach their listeners. unbind nulls
 * the activity's fields and those listeners, and may run only once.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View tvCodeTimeView;

  private View btLoginView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_time, "field 'tvCodeTime' and method 'onViewClicked'");
    target.tvCodeTime = Utils.castView(view, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    tvCodeTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked, so
    // one burst of taps does not start the captcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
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
    UpdatePhoneActivity target = this.target;
    // A second unbind throws, because the first one clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvCodeTime = null;
    target.btLogin = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    tvCodeTimeView.setOnClickListener(null);
    tvCodeTimeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
