/*
 * Binds LoginBIndActivity's views from a root view. These are the toolbar, title, phone and code
 * fields from its parent class, plus the close button, the code countdown label and the bind
 * button, whose clicks go to the activity's onViewClicked. The activity's override handles the
 * bind button and passes the other two clicks to LoginPhoneActivity. Parent fields such as
 * btLogin, ivLoginBg and ivWxLogin are not assigned here.
 */
package com.example.module_login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_login.R;

/**
 * Binds the bind screen, the fields it has from LoginPhoneActivity included. It does not build on
 * LoginPhoneActivity_ViewBinding, which requires views of the phone layout that this one lacks.
 */
public class LoginBIndActivity_ViewBinding implements Unbinder {
  private LoginBIndActivity target;

  /**
   * The three clickable views, held so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View closeLoginView, codeTimeView, bindButtonView;

  @UiThread
  public LoginBIndActivity_ViewBinding(LoginBIndActivity target) {
    // Searches the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBIndActivity_ViewBinding(final LoginBIndActivity target, View source) {
    this.target = target;

    target.toolbarLogin = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toolbarLogin'", Toolbar.class);
    // findRequiredView fails with the given description when the id is absent, so the bind layout
    // must contain every id used here.
    View view = Utils.findRequiredView(source, R.id.iv_close_login, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = Utils.castView(view, R.id.iv_close_login, "field 'ivCloseLogin'", ImageView.class);
    closeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", ClearEditText.class);
    // tvCodeTime both shows the countdown and, while clickable, requests a new code through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_code_time, "field 'tvCodeTime' and method 'onViewClicked'");
    target.tvCodeTime = Utils.castView(view, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    codeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    bindButtonView = view;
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
    LoginBIndActivity target = this.target;
    // A second unbind throws, because target is nulled before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLogin = null;
    target.ivCloseLogin = null;
    target.tvTitle = null;
    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvCodeTime = null;
    target.btBind = null;

    closeLoginView.setOnClickListener(null);
    closeLoginView = null;
    codeTimeView.setOnClickListener(null);
    codeTimeView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
