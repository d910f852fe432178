/*
 * Binds PayActivity's pay-method list and new-bank row from a root view, which defaults to the
 * window decor view, and sets both fields to null on unbind. target is cleared by the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout without
    // these ids fails at bind time.
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.llNewBank = Utils.findRequiredViewAsType(source, R.id.ll_new_bank, "field 'llNewBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPay = null;
    target.llNewBank = null;
  }
}
