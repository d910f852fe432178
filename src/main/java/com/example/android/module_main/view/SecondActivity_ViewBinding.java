/*
 * Finds SecondActivity's two round text views, the main text view and the go button by id under a
 * root view, and assigns them to the activity's fields. Clicks on the three clickable views go to
 * onViewClicked. Every lookup is required, so a missing id or a wrong view type fails in the
 * constructor. unbind nulls the four fields, removes the three listeners, and throws if called
 * twice.
 */
package com.example.android.module_main.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.RoundTextView;
import com.example.android.module_main.R;

public class SecondActivity_ViewBinding implements Unbinder {
  private SecondActivity target;

  /**
   * Kept so unbind can detach this view's listener. The next two fields do the same for the login
   * and go views.
   */
  private View tvUpdateView;

  private View tvLoginView;

  private View btGoView;

  @UiThread
  public SecondActivity_ViewBinding(SecondActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondActivity_ViewBinding(final SecondActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.round_tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.round_tv_update, "field 'mTvUpdate'", RoundTextView.class);
    tvUpdateView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.round_tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.round_tv_login, "field 'mTvLogin'", RoundTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'mTvMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'mBtGo' and method 'onViewClicked'");
    // The cast checks that the view is a Button; any other type fails here.
    target.mBtGo = Utils.castView(view, R.id.bt_go, "", Button.class);
    btGoView = view;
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
    SecondActivity target = this.target;
    // A null target is the only record that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdate = null;
    target.mTvLogin = null;
    target.mTvMain = null;
    target.mBtGo = null;

    // Detaching the listeners releases their hold on the activity through target.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btGoView.setOnClickListener(null);
    btGoView = null;
  }
}
