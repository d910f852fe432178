/*
 * Binds FirstEntryActivity's grid and consider image to its fields and forwards taps on the image
 * to onViewClicked. unbind nulls both fields and removes the listener, and it throws on a second
 * call.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class FirstEntryActivity_ViewBinding implements Unbinder {
  private FirstEntryActivity target;

  private View ivConsiderView;

  @UiThread
  public FirstEntryActivity_ViewBinding(FirstEntryActivity target) {
    // Searches from the decor view, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstEntryActivity_ViewBinding(final FirstEntryActivity target, View source) {
    this.target = target;

    View view;
    // The grid is only assigned. Item taps are handled by the adapter listener that the activity
    // installs.
    target.rvTypeWork = Utils.findRequiredViewAsType(source, R.id.rv_type_work, "field 'rvTypeWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_consider, "field 'ivConsider' and method 'onViewClicked'");
    target.ivConsider = Utils.castView(view, R.id.iv_consider, "field 'ivConsider'", ImageView.class);
    ivConsiderView = view;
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
    FirstEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.rvTypeWork = null;
    target.ivConsider = null;

    // Removing the listener drops the anonymous class that holds the activity.
    ivConsiderView.setOnClickListener(null);
    ivConsiderView = null;
  }
}
