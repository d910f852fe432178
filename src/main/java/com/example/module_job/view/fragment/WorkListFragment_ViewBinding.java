/*
 * Looks up rv_job in the inflated layout and stores it in WorkListFragment.rvJob, failing if it is
 * missing or not a RecyclerView; unbind clears it.
 */
package com.example.module_job.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class WorkListFragment_ViewBinding implements Unbinder {
  private WorkListFragment target;

  @UiThread
  public WorkListFragment_ViewBinding(WorkListFragment target, View source) {
    this.target = target;

    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJob = null;
  }
}
