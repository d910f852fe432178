/*
 * Connects UserInfoActivity's seven view fields to the layout and sends clicks on the avatar,
 * phone, social-account and logout rows to onViewClicked. The four clickable rows are also kept in
 * their own fields so unbind can remove their listeners. The avatar image and the two text views
 * are only assigned. unbind clears the activity's fields before detaching the listeners and may
 * run only once.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.CircleImageView;
import com.example.module_mine.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View llUserHeadView;

  private View llPhoneView;

  private View llWxView;

  private View llOutLoginView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_head, "field 'llUserHead' and method 'onViewClicked'");
    target.llUserHead = Utils.castView(view, R.id.ll_user_head, "field 'llUserHead'", LinearLayout.class);
    llUserHeadView = view;
    // Each row gets its own debouncing listener, which drops rapid repeat taps before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // initData reads this field's text to mask it, so this binding must be in place by then.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_login, "field 'llOutLogin' and method 'onViewClicked'");
    target.llOutLogin = Utils.castView(view, R.id.ll_out_login, "field 'llOutLogin'", LinearLayout.class);
    llOutLoginView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.llUserHead = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvWx = null;
    target.llWx = null;
    target.llOutLogin = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    llUserHeadView.setOnClickListener(null);
    llUserHeadView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llOutLoginView.setOnClickListener(null);
    llOutLoginView = null;
  }
}
