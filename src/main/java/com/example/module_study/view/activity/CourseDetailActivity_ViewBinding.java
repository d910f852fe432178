/*
 * Binds each view of the course detail screen into a CourseDetailActivity field and routes clicks
 * from eight of those views to the activity's single onViewClicked method. The constructor looks
 * up every view by id in a root view, checks its type and stores it on the target. It also keeps
 * its own reference to each clickable view and gives it a debouncing click listener. unbind may
 * run only once: it nulls the target's fields, then uses the kept references to remove the
 * listeners and drop those views.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.example.android.lib_common.widget.EnhanceTabLayout;
import com.example.module_study.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats null as
   * "already unbound".
   */
  private CourseDetailActivity target;

  /**
   * Holds the eight click targets separately from the activity's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View viewCourseShare, viewDiscount, viewChooseType, viewConsultation, viewCoursePay, viewClose, viewBack, viewPromotion;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a Banner. The quoted
    // text names the field in that error message, so a broken layout fails here rather than later
    // with a null.
    target.bannerCourse = Utils.findRequiredViewAsType(source, R.id.banner_course, "field 'bannerCourse'", Banner.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", LoaderTextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", LoaderTextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", LoaderTextView.class);
    // A clickable view is fetched untyped first, so the same View object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_course_share, "field 'ivCourseShare' and method 'onViewClicked'");
    target.ivCourseShare = Utils.castView(view, R.id.iv_course_share, "field 'ivCourseShare'", ImageView.class);
    viewCourseShare = view;
    // Each listener calls target.onViewClicked(v), so that one method receives all eight clicks
    // and must branch on v.getId(). Debouncing drops extra clicks that arrive before the first one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoursePresent = Utils.findRequiredViewAsType(source, R.id.tv_course_present, "field 'tvCoursePresent'", LoaderTextView.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    viewDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onViewClicked'");
    target.llChooseType = Utils.castView(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
    viewChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.tvCoursePrompt = Utils.findRequiredViewAsType(source, R.id.tv_course_Prompt, "field 'tvCoursePrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consultation, "field 'llConsultation' and method 'onViewClicked'");
    target.llConsultation = Utils.castView(view, R.id.ll_consultation, "field 'llConsultation'", LinearLayout.class);
    viewConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_pay, "field 'tvCoursePay' and method 'onViewClicked'");
    target.tvCoursePay = Utils.castView(view, R.id.tv_course_pay, "field 'tvCoursePay'", LoaderTextView.class);
    viewCoursePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabCourseEn = Utils.findRequiredViewAsType(source, R.id.tab_course_en, "field 'tabCourseEn'", EnhanceTabLayout.class);
    target.llCoursePrompt = Utils.findRequiredViewAsType(source, R.id.ll_course_prompt, "field 'llCoursePrompt'", LinearLayout.class);
    target.fraCourse = Utils.findRequiredViewAsType(source, R.id.fra_course, "field 'fraCourse'", FrameLayout.class);
    target.tvChooseContent = Utils.findRequiredViewAsType(source, R.id.tv_choose_content, "field 'tvChooseContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promotion, "field 'ivPromotion' and method 'onViewClicked'");
    target.ivPromotion = Utils.castView(view, R.id.iv_promotion, "field 'ivPromotion'", ImageView.class);
    viewPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound with findRequiredView and no type argument, so com_top_view can be any View subclass
    // in the layout.
    target.com_top_view = Utils.findRequiredView(source, R.id.com_top_view, "field 'com_top_view'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBottomPrompt = Utils.findRequiredViewAsType(source, R.id.iv_bottom_prompt, "field 'ivBottomPrompt'", ImageView.class);
    target.tvBottomPrompt = Utils.findRequiredViewAsType(source, R.id.tv_bottom_prompt, "field 'tvBottomPrompt'", LoaderTextView.class);
    target.llLoadView = Utils.findRequiredViewAsType(source, R.id.ll_load_view, "field 'llLoadView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once while the copy is still used to null
    // the activity's fields.
    CourseDetailActivity target = this.target;
    // A second unbind call lands here and throws instead of failing on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so code that runs after unbind
    // and touches them gets a NullPointerException.
    target.bannerCourse = null;
    target.tvCoursePrice = null;
    target.tvWatchNum = null;
    target.tvCourseName = null;
    target.ivCourseShare = null;
    target.tvCoursePresent = null;
    target.rvDiscount = null;
    target.llDiscount = null;
    target.llChooseType = null;
    target.vpCourse = null;
    target.tvCoursePrompt = null;
    target.llConsultation = null;
    target.tvCoursePay = null;
    target.ivClose = null;
    target.tabCourseEn = null;
    target.llCoursePrompt = null;
    target.fraCourse = null;
    target.tvChooseContent = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivPromotion = null;
    target.tvTitle = null;
    target.com_top_view = null;
    target.appBarLayout = null;
    target.ivBottomPrompt = null;
    target.tvBottomPrompt = null;
    target.llLoadView = null;

    // Removing each listener stops the anonymous listener, which holds the target, from keeping
    // the activity reachable through a view that outlives it. The reference is then cleared too.
    viewCourseShare.setOnClickListener(null);
    viewCourseShare = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewChooseType.setOnClickListener(null);
    viewChooseType = null;
    viewConsultation.setOnClickListener(null);
    viewConsultation = null;
    viewCoursePay.setOnClickListener(null);
    viewCoursePay = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPromotion.setOnClickListener(null);
    viewPromotion = null;
  }
}
