/*
 * Binds DoEvaluationActivity's four views from the source hierarchy. Clicks on the submit button
 * go through a debouncing listener to onViewClicked. Only the submit button is kept, because it is
 * the only view whose listener unbind must detach. unbind clears the activity's fields and that
 * listener, and throws IllegalStateException on a second call.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;
import com.willy.ratingbar.BaseRatingBar;

public class DoEvaluationActivity_ViewBinding implements Unbinder {
  private DoEvaluationActivity target;

  private View submitView;

  @UiThread
  public DoEvaluationActivity_ViewBinding(DoEvaluationActivity target) {
    // Uses the window's decor view as the search root for all four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoEvaluationActivity_ViewBinding(final DoEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. A
    // layout using a different rating bar type fails here.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", AppCompatEditText.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    // The submit button is fetched first as a plain View so the same object can be cast into the
    // field and also kept for unbind.
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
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
    DoEvaluationActivity target = this.target;
    // A null target means bindings were already cleared, which makes repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.etEvaluation = null;
    target.tvEtLength = null;
    target.btSubmit = null;

    // Removing the listener drops its captured reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
