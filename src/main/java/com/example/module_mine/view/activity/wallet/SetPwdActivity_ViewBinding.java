/*
 * Binds SetPwdActivity's title, hint and password views from a root view, which defaults to the
 * window decor view, and sets them to null on unbind. The first unbind clears target, so a second
 * call throws IllegalStateException.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.kenny.separatededittext.SeparatedEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view type differs, so layout errors surface
    // at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", SeparatedEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.etPwd = null;
  }
}
