/*
 * Binds the exercise fragment's RecyclerView and loading indicator from its layout and clears both
 * on unbind; there are no click handlers to attach or remove.
 */
package com.example.module_study.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_study.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CourseExerciseFragment_ViewBinding implements Unbinder {
  private CourseExerciseFragment target;

  @UiThread
  public CourseExerciseFragment_ViewBinding(CourseExerciseFragment target, View source) {
    this.target = target;

    // Either lookup throws if its ID is missing or the view has the wrong type.
    target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExerciseFragment target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExercise = null;
    target.avLoadingIndicatorView = null;
  }
}
