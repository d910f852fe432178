/*
 * Connects WithDrawDialog's fields to the views of its layout and routes taps on iv_close to
 * onViewClicked, which dismisses the dialog; unbind reverses this and may run only once.
 */
package com.example.module_mine.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.kenny.separatededittext.SeparatedEditText;

public class WithDrawDialog_ViewBinding implements Unbinder {
  private WithDrawDialog target;

  private View closeView;

  @UiThread
  public WithDrawDialog_ViewBinding(WithDrawDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Debounced, so rapid repeated taps on the close icon call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // etWithDraw must be a SeparatedEditText in the layout, otherwise this lookup throws.
    target.etWithDraw = Utils.findRequiredViewAsType(source, R.id.et_with_draw, "field 'etWithDraw'", SeparatedEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDialog target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvMoney = null;
    target.etWithDraw = null;

    // Removing the listener stops the close view from referring back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
