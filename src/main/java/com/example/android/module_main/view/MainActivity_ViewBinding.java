/*
 * Binds MainActivity's view fields to views found by id under a root view, and sends clicks on the
 * three tab containers (job, study, mine) to target.onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type makes the constructor fail. This means the activity's content
 * view must be set before this runs. unbind reverses the work: it nulls each field and detaches
 * the three click listeners, and it may be called only once.
 */
package com.example.android.module_main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.module_main.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener from the job tab container. The next two fields
   * do the same for the study and mine tabs.
   */
  private View llHomeJobView;

  private View llHomeStudyView;

  private View llHomeMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.contentFra = Utils.findRequiredViewAsType(source, R.id.contentFra, "field 'contentFra'", FrameLayout.class);
    target.ivHomeJob = Utils.findRequiredViewAsType(source, R.id.iv_home_job, "field 'ivHomeJob'", ImageView.class);
    target.tvHomeJob = Utils.findRequiredViewAsType(source, R.id.tv_home_job, "field 'tvHomeJob'", TextView.class);
    target.ivJobRemind = Utils.findRequiredViewAsType(source, R.id.iv_job_remind, "field 'ivJobRemind'", ImageView.class);
    // The same view is stored in a field and also given a click listener. That is why a generic
    // lookup comes first and a separate typed cast follows.
    view = Utils.findRequiredView(source, R.id.ll_home_job, "field 'llHomeJob' and method 'onViewClicked'");
    target.llHomeJob = Utils.castView(view, R.id.ll_home_job, "field 'llHomeJob'", LinearLayout.class);
    llHomeJobView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three tabs share this one handler. The activity tells them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.ivHomeStudy = Utils.findRequiredViewAsType(source, R.id.iv_home_study, "field 'ivHomeStudy'", ImageView.class);
    target.tvHomeStudy = Utils.findRequiredViewAsType(source, R.id.tv_home_study, "field 'tvHomeStudy'", TextView.class);
    target.ivStudyRemind = Utils.findRequiredViewAsType(source, R.id.iv_study_remind, "field 'ivStudyRemind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_study, "field 'llHomeStudy' and method 'onViewClicked'");
    target.llHomeStudy = Utils.castView(view, R.id.ll_home_study, "field 'llHomeStudy'", LinearLayout.class);
    llHomeStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHomeMine = Utils.findRequiredViewAsType(source, R.id.iv_home_mine, "field 'ivHomeMine'", ImageView.class);
    target.tvHomeMine = Utils.findRequiredViewAsType(source, R.id.tv_home_mine, "field 'tvHomeMine'", TextView.class);
    target.ivMineRemind = Utils.findRequiredViewAsType(source, R.id.iv_mine_remind, "field 'ivMineRemind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_mine, "field 'llHomeMine' and method 'onViewClicked'");
    target.llHomeMine = Utils.castView(view, R.id.ll_home_mine, "field 'llHomeMine'", LinearLayout.class);
    llHomeMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJobLabel = Utils.findRequiredViewAsType(source, R.id.tv_job_label, "field 'tvJobLabel'", TextView.class);
    target.tvStudyLabel = Utils.findRequiredViewAsType(source, R.id.tv_study_label, "field 'tvStudyLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target field is the only state that records whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the guard above.
    this.target = null;

    target.contentFra = null;
    target.ivHomeJob = null;
    target.tvHomeJob = null;
    target.ivJobRemind = null;
    target.llHomeJob = null;
    target.ivHomeStudy = null;
    target.tvHomeStudy = null;
    target.ivStudyRemind = null;
    target.llHomeStudy = null;
    target.ivHomeMine = null;
    target.tvHomeMine = null;
    target.ivMineRemind = null;
    target.llHomeMine = null;
    target.tvJobLabel = null;
    target.tvStudyLabel = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target. After that, the views no longer keep the activity reachable.
    llHomeJobView.setOnClickListener(null);
    llHomeJobView = null;
    llHomeStudyView.setOnClickListener(null);
    llHomeStudyView = null;
    llHomeMineView.setOnClickListener(null);
    llHomeMineView = null;
  }
}
