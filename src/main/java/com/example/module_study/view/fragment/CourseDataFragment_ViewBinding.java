/*
 * Connects a CourseDataFragment to the views of its inflated layout and later lets go of them,
 * through Butter Knife's Unbinder contract. The constructor looks up six views by resource ID and
 * assigns them to the fragment's fields. It also routes clicks on the "view all" text to the
 * fragment's onViewClicked. unbind may run once after construction; it clears all six fields and
 * detaches the click listener.
 */
package com.example.module_study.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CourseDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private CourseDataFragment target;

  /**
   * Kept apart from target.tvViewAll so unbind can still remove the click listener after the
   * fragment's field has been nulled.
   */
  private View tvViewAllView;

  @UiThread
  public CourseDataFragment_ViewBinding(final CourseDataFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the ID is absent from the layout or the
    // view has another type, so a layout change fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_course, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'onViewClicked'");
    target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    // A DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // debounced, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDataFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.tvViewAll = null;
    target.rvEvaluation = null;
    target.scrollView = null;
    target.avLoadingIndicatorView = null;

    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
  }
}
