/*
 * Connects ConsiderJobActivity's title, list, come-in and choose-label fields to the views with
 * those ids inside a source view. Debounced clicks on the come-in view go to onViewClicked, along
 * with the clicked view. unbind nulls the four fields and removes the click listener, and it may
 * run only once.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class ConsiderJobActivity_ViewBinding implements Unbinder {
  private ConsiderJobActivity target;

  private View viewComeIn;

  @UiThread
  public ConsiderJobActivity_ViewBinding(ConsiderJobActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsiderJobActivity_ViewBinding(final ConsiderJobActivity target, View source) {
    this.target = target;

    View view;
    target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_title, "field 'tvSurveyTitle'", TextView.class);
    target.rvJobSurvey = Utils.findRequiredViewAsType(source, R.id.rv_job_survey, "field 'rvJobSurvey'", RecyclerView.class);
    // The same view fills tvComeIn and receives the click listener. It is kept in viewComeIn so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_come_in, "field 'tvComeIn' and method 'onViewClicked'");
    target.tvComeIn = Utils.castView(view, R.id.tv_come_in, "field 'tvComeIn'", TextView.class);
    viewComeIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, which lets onViewClicked check its id.
        target.onViewClicked(v);
      }
    });
    // tvSurveyChoose is bound but gets no listener, so unbind only nulls it.
    target.tvSurveyChoose = Utils.findRequiredViewAsType(source, R.id.tv_survey_choose, "field 'tvSurveyChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsiderJobActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurveyTitle = null;
    target.rvJobSurvey = null;
    target.tvComeIn = null;
    target.tvSurveyChoose = null;

    viewComeIn.setOnClickListener(null);
    viewComeIn = null;
  }
}
