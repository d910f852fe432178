/*
 * Binds ten views of the study screen into StudyFragment's fields and routes clicks on four of
 * them to the fragment's single onViewClicked: the location row, the go-study text, the message
 * area and the go-class image. Each clickable view is also kept in its own field here, so unbind
 * can detach its listener after the fragment fields are cleared. unbind may run only once per
 * binding instance.
 */
package com.example.module_study.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;
import com.google.android.material.tabs.TabLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StudyFragment target;

  /**
   * These four View fields mirror the clickable fragment fields so that unbind can still reach
   * them to remove listeners.
   */
  private View llLocationView;

  private View tvGoStudyView;

  private View rlMainMsgView;

  private View ivGoClassView;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup is stored for listener removal, then cast
    // to the field's type.
    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The description names both the field and the method, so a missing ID reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view ID;
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextPrompt = Utils.findRequiredViewAsType(source, R.id.tv_next_prompt, "field 'tvNextPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_study, "field 'tvGoStudy' and method 'onViewClicked'");
    target.tvGoStudy = Utils.castView(view, R.id.tv_go_study, "field 'tvGoStudy'", TextView.class);
    tvGoStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabStudy = Utils.findRequiredViewAsType(source, R.id.tab_study, "field 'tabStudy'", TabLayout.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_msg, "field 'rlMainMsg' and method 'onViewClicked'");
    target.rlMainMsg = Utils.castView(view, R.id.rl_main_msg, "field 'rlMainMsg'", RelativeLayout.class);
    rlMainMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpStudy = Utils.findRequiredViewAsType(source, R.id.vp_study, "field 'vpStudy'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_go_class, "field 'ivGoClass' and method 'onViewClicked'");
    target.ivGoClass = Utils.castView(view, R.id.iv_go_class, "field 'ivGoClass'", ImageView.class);
    ivGoClassView = view;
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
    StudyFragment target = this.target;
    // Throws on a second call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.llLocation = null;
    target.tvNextPrompt = null;
    target.tvGoStudy = null;
    target.tabStudy = null;
    target.tvMsgNum = null;
    target.rlMainMsg = null;
    target.toolbar = null;
    target.vpStudy = null;
    target.ivGoClass = null;

    // Listeners are removed after the fields are cleared, which works because these references are
    // separate from the fragment's fields.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvGoStudyView.setOnClickListener(null);
    tvGoStudyView = null;
    rlMainMsgView.setOnClickListener(null);
    rlMainMsgView = null;
    ivGoClassView.setOnClickListener(null);
    ivGoClassView = null;
  }
}
