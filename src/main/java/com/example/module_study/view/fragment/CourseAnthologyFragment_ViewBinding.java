/*
 * Connects a CourseAnthologyFragment to its inflated layout. The constructor finds each view by id
 * in the source view and stores it in the matching fragment field, and unbind clears those fields
 * again. Each required lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field. The pay view's click goes to the fragment's onViewClicked, and that
 * view is also kept here so unbind can remove the listener after the fragment's fields are
 * cleared.
 */
package com.example.module_study.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CourseAnthologyFragment_ViewBinding implements Unbinder {
  private CourseAnthologyFragment target;

  /**
   * Kept separately because unbind nulls target.llPayView before it detaches the click listener.
   */
  private View llPayView;

  @UiThread
  public CourseAnthologyFragment_ViewBinding(final CourseAnthologyFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_course, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_view, "field 'llPayView' and method 'onViewClicked'");
    target.llPayView = Utils.castView(view, R.id.ll_pay_view, "field 'llPayView'", LinearLayout.class);
    llPayView = view;
    // The debouncing listener drops rapid repeat taps and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.rvAnthology = Utils.findRequiredViewAsType(source, R.id.rv_anthology, "field 'rvAnthology'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnthologyFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.webView = null;
    target.llPayView = null;
    target.scrollView = null;
    target.avLoadingIndicatorView = null;
    target.rvAnthology = null;
    target.relativeLayout = null;
    target.rlEmpty = null;

    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
