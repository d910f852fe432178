/*
 * Binds WorkPhotoListActivity's RecyclerView field from the given root, or from the window's decor
 * view when no root is given. unbind sets the field to null and throws if the bindings were
 * already cleared.
 */
package com.example.module_job.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class WorkPhotoListActivity_ViewBinding implements Unbinder {
  private WorkPhotoListActivity target;

  @UiThread
  public WorkPhotoListActivity_ViewBinding(WorkPhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPhotoListActivity_ViewBinding(WorkPhotoListActivity target, View source) {
    this.target = target;

    target.rvWpList = Utils.findRequiredViewAsType(source, R.id.rv_wp_list, "field 'rvWpList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPhotoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.rvWpList = null;
  }
}
