/*
 * Binds SafeCodeActivity's prompt text, code field and confirm button to their layout ids, and
 * clears them on unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup throws if an id is missing or has the wrong view type, so layout mismatches show up when
 * binding.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class SafeCodeActivity_ViewBinding implements Unbinder {
  private SafeCodeActivity target;

  @UiThread
  public SafeCodeActivity_ViewBinding(SafeCodeActivity target) {
    // Uses the window's decor view as the search root, so all three ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCodeActivity_ViewBinding(SafeCodeActivity target, View source) {
    this.target = target;

    target.tvPhonePrompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt, "field 'tvPhonePrompt'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCodeActivity target = this.target;
    // Because target is nulled just below, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonePrompt = null;
    target.etCode = null;
    target.btSure = null;
  }
}
