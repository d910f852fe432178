/*
 * Connects SetActivity's three clickable rows and two text views to their layout ids. Each row's
 * click goes to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. The row views are also kept in their own fields, so unbind can remove the listeners
 * after nulling the activity's fields. Lookups throw if an id is missing or the view has the wrong
 * class.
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

import com.example.module_mine.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Kept only so unbind can detach the listener from this same view instance.
   */
  private View llAboutView;

  private View llClearCacheView;

  private View llCheckVersionView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is split from the cast so the raw view can be stored and given a listener. The
    // description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    // All three rows share one handler; SetActivity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "field 'llCheckVersion' and method 'onViewClicked'");
    target.llCheckVersion = Utils.castView(view, R.id.ll_check_version, "field 'llCheckVersion'", LinearLayout.class);
    llCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.llAbout = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.llCheckVersion = null;
    target.tvVersion = null;

    // Removing each listener drops the reference to target that every anonymous listener captured.
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
  }
}
