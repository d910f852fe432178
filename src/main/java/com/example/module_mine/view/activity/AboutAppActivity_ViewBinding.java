/*
 * Binds AboutAppActivity's four text views by id and sends taps on the phone view to onViewClicked
 * through a debouncing listener. The findRequired helpers throw at bind time if an id is missing
 * or the view has another type, and the message names the field. unbind nulls every bound field
 * and removes the listener, so the views are no longer held.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View phoneView;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvAppIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_app_introduction, "field 'tvAppIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_phone, "field 'tvAppPhone' and method 'onViewClicked'");
    target.tvAppPhone = Utils.castView(view, R.id.tv_app_phone, "field 'tvAppPhone'", TextView.class);
    phoneView = view;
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
    AboutAppActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvAppVersion = null;
    target.tvAppIntroduction = null;
    target.tvAppPhone = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
