/*
 * Binds StudyListFragment's single RecyclerView from its layout and clears it on unbind, which
 * throws if called a second time.
 */
package com.example.module_study.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class StudyListFragment_ViewBinding implements Unbinder {
  private StudyListFragment target;

  @UiThread
  public StudyListFragment_ViewBinding(StudyListFragment target, View source) {
    this.target = target;

    // Throws if rv_study_list is missing from the layout or is not a RecyclerView.
    target.rvStudyList = Utils.findRequiredViewAsType(source, R.id.rv_study_list, "field 'rvStudyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudyList = null;
  }
}
