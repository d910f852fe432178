/*
 * Fills GoStudyActivity's list and swipe-layout fields by id from a root view, which defaults to
 * the window's decor view. The layout must be set first.
 */
package com.example.module_study.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class GoStudyActivity_ViewBinding implements Unbinder {
  private GoStudyActivity target;

  @UiThread
  public GoStudyActivity_ViewBinding(GoStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoStudyActivity_ViewBinding(GoStudyActivity target, View source) {
    this.target = target;

    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a second call throw, and nulling the fields releases the
    // views.
    GoStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.swipe = null;
  }
}
