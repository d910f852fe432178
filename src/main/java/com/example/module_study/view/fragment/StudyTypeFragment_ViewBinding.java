/*
 * Binds the fragment's view fields by looking up each resource id in the given root view, failing
 * if a view is missing or has the wrong type. unbind clears the same fields so the fragment no
 * longer holds views after its view is destroyed. Binding must happen before the fragment uses any
 * bound field.
 */
package com.example.module_study.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ViewPagerForScrollView;
import com.example.module_study.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class StudyTypeFragment_ViewBinding implements Unbinder {
  private StudyTypeFragment target;

  @UiThread
  public StudyTypeFragment_ViewBinding(StudyTypeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_study, "field 'banner'", Banner.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    target.appbarStudy = Utils.findRequiredViewAsType(source, R.id.appbar_study, "field 'appbarStudy'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.vpStudy = Utils.findRequiredViewAsType(source, R.id.vp_study, "field 'vpStudy'", ViewPagerForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rvStudyList = Utils.findRequiredViewAsType(source, R.id.rv_study_list, "field 'rvStudyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTypeFragment target = this.target;
    // A second unbind call throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.banner = null;
    target.tabCourse = null;
    target.appbarStudy = null;
    target.coordinator = null;
    target.swipe = null;
    target.vpStudy = null;
    target.scrollView = null;
    target.rvStudyList = null;
  }
}
