/*
 * Binds the two password rows of SetWithDrawActivity to its fields and sends clicks on both to its
 * one onViewClicked handler, which gets the clicked view so it can tell them apart. The
 * constructor needs the activity's content in place, because each lookup is required and fails
 * when the id is absent. unbind undoes all of it and can run only once.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class SetWithDrawActivity_ViewBinding implements Unbinder {
  private SetWithDrawActivity target;

  private View updatePwdView;

  private View findPwdView;

  @UiThread
  public SetWithDrawActivity_ViewBinding(SetWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithDrawActivity_ViewBinding(final SetWithDrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = Utils.castView(view, R.id.ll_update_pwd, "field 'llUpdatePwd'", LinearLayout.class);
    // Kept so unbind can still detach the listener after the activity reference has been cleared.
    updatePwdView = view;
    // A debouncing listener, so quick repeated taps become a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_pwd, "field 'llFindPwd' and method 'onViewClicked'");
    target.llFindPwd = Utils.castView(view, R.id.ll_find_pwd, "field 'llFindPwd'", LinearLayout.class);
    findPwdView = view;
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
    SetWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUpdatePwd = null;
    target.llFindPwd = null;

    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
