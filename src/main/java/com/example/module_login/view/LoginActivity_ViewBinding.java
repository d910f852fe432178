/*
 * Binds LoginActivity's views from a root view into its fields and routes clicks on the
 * iv_close_login button, the ll_wx_login row and the tv_authentication_login text to the
 * activity's onViewClicked. The constructor does all the binding at once. unbind reverses it and
 * may run only once per binding. The three clickable views are kept here so their listeners can be
 * removed after the activity's fields are cleared.
 */
package com.example.module_login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.CustomVideoView;
import com.example.module_login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivCloseLoginView;

  private View llWxLoginView;

  private View tvAtLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity, the window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description, which names the field, when the id is missing from
    // the layout or the view has another type.
    target.toolbarLogin = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toolbarLogin'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", CustomVideoView.class);
    target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLoginBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_login, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = Utils.castView(view, R.id.iv_close_login, "field 'ivCloseLogin'", ImageView.class);
    ivCloseLoginView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication_login, "field 'tvAtLogin' and method 'onViewClicked'");
    target.tvAtLogin = Utils.castView(view, R.id.tv_authentication_login, "field 'tvAtLogin'", TextView.class);
    tvAtLoginView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLogin = null;
    target.videoView = null;
    target.ivLoginBg = null;
    target.ivCloseLogin = null;
    target.llWxLogin = null;
    target.tvAtLogin = null;

    ivCloseLoginView.setOnClickListener(null);
    ivCloseLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
    tvAtLoginView.setOnClickListener(null);
    tvAtLoginView = null;
  }
}
