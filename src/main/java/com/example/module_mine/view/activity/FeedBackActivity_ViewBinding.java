/*
 * Binds FeedBackActivity's input, counter and submit button from the decor view or a given root.
 * Debounced submit clicks are routed to onViewClicked. unbind clears those fields and the listener
 * exactly once, throwing on a second call.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held so unbind can detach the listener independently of the activity's btSubmit field.
   */
  private View viewSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    // Fetched as a plain View first because the same view is both cast into btSubmit and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is nulled below, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedBack = null;
    target.tvEtLength = null;
    target.btSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
