/*
 * Binds CoursePaymentActivity's views. The constructor finds each view by id in the source view,
 * casts it into the activity's field, and gives each of the four clickable views a debouncing
 * listener that forwards to onViewClicked. Those four views are kept in fields so unbind can later
 * detach their listeners. unbind nulls the activity's fields and the kept views, and works only
 * once, because target is null afterwards.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class CoursePaymentActivity_ViewBinding implements Unbinder {
  private CoursePaymentActivity target;

  private View goStudyView;

  private View lookOrderView;

  private View backMainView;

  private View copyView;

  @UiThread
  public CoursePaymentActivity_ViewBinding(CoursePaymentActivity target) {
    // Searches the window's decor view, so every bound id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePaymentActivity_ViewBinding(final CoursePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in the message if the id is missing from source. That makes a
    // layout mismatch fail at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.bt_go_study, "field 'btGoStudy' and method 'onViewClicked'");
    target.btGoStudy = Utils.castView(view, R.id.bt_go_study, "field 'btGoStudy'", Button.class);
    goStudyView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look_order, "field 'btLookOrder' and method 'onViewClicked'");
    target.btLookOrder = Utils.castView(view, R.id.bt_look_order, "field 'btLookOrder'", Button.class);
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tvBackMain' and method 'onViewClicked'");
    target.tvBackMain = Utils.castView(view, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    backMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWxNumber has no click handler, so it is found and cast in one step and is not kept for
    // unbind.
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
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
    CoursePaymentActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before touching any null
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btGoStudy = null;
    target.btLookOrder = null;
    target.tvBackMain = null;
    target.tvWxNumber = null;
    target.tvCopy = null;

    // The kept views are needed here because the activity's own fields were just cleared; removing
    // the listeners drops the anonymous classes' reference to the activity.
    goStudyView.setOnClickListener(null);
    goStudyView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    backMainView.setOnClickListener(null);
    backMainView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
