/*
 * Looks up the WeChat label, switch and icon of ManageSocialNumberActivity by id and stores them
 * in its fields. No click handlers are bound here. unbind nulls the fields once and throws if
 * called again.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class ManageSocialNumberActivity_ViewBinding implements Unbinder {
  private ManageSocialNumberActivity target;

  @UiThread
  public ManageSocialNumberActivity_ViewBinding(ManageSocialNumberActivity target) {
    // Decor view is the root, so all three ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageSocialNumberActivity_ViewBinding(ManageSocialNumberActivity target, View source) {
    this.target = target;

    target.tvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    target.switchWx = Utils.findRequiredViewAsType(source, R.id.switch_wx, "field 'switchWx'", Switch.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageSocialNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.tvWxBind = null;
    target.switchWx = null;
    target.ivSwitch = null;
  }
}
