/*
 * Assigns the password input of UnBindBankActivity from the given root, and fails if the id is
 * missing or is not a SeparatedEditText. unbind clears the field and may run only once; a second
 * call throws.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.kenny.separatededittext.SeparatedEditText;

public class UnBindBankActivity_ViewBinding implements Unbinder {
  private UnBindBankActivity target;

  @UiThread
  public UnBindBankActivity_ViewBinding(UnBindBankActivity target) {
    // With no explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindBankActivity_ViewBinding(UnBindBankActivity target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", SeparatedEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
  }
}
