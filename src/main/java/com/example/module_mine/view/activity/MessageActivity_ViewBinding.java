/*
 * Binds MessageActivity's two notification counters, the two notification rows and the message
 * list by id. Each row gets a debounced click listener that calls the shared onViewClicked. unbind
 * nulls the fields, removes both listeners and refuses a second call.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept separately from the activity fields so unbind can remove this row's listener after those
   * fields are cleared.
   */
  private View viewActivityNotify;

  /**
   * Same role as viewActivityNotify, for the system notification row.
   */
  private View viewSystemNotify;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Decor view is the search root, so every bound id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent from the layout.
    target.tvActivityNotifyNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_notify_num, "field 'tvActivityNotifyNum'", TextView.class);
    // Fetched as a plain View because it is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_activity_notify, "field 'rlActivityNotify' and method 'onViewClicked'");
    target.rlActivityNotify = Utils.castView(view, R.id.rl_activity_notify, "field 'rlActivityNotify'", RelativeLayout.class);
    viewActivityNotify = view;
    // Both rows forward to the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystemNotifyNum = Utils.findRequiredViewAsType(source, R.id.tv_system_notify_num, "field 'tvSystemNotifyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_system_notify, "field 'rlSystemNotify' and method 'onViewClicked'");
    target.rlSystemNotify = Utils.castView(view, R.id.rl_system_notify, "field 'rlSystemNotify'", RelativeLayout.class);
    viewSystemNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is nulled right after, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityNotifyNum = null;
    target.rlActivityNotify = null;
    target.tvSystemNotifyNum = null;
    target.rlSystemNotify = null;
    target.rvMsg = null;

    // Listeners are cleared on the stored views, since the activity's fields were nulled just
    // above.
    viewActivityNotify.setOnClickListener(null);
    viewActivityNotify = null;
    viewSystemNotify.setOnClickListener(null);
    viewSystemNotify = null;
  }
}
