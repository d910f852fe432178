/*
 * Attaches SafetyVerificationActivity's phone text and code button from the given root view, by
 * default the activity's decor view, and nulls both fields on unbind. Each lookup throws when the
 * id is absent or the view is the wrong class.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  private SafetyVerificationActivity target;

  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target) {
    // Searches the whole decor view, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btCode = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'btCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVerificationActivity target = this.target;
    // target is the only record of whether bindings are live, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btCode = null;
  }
}
