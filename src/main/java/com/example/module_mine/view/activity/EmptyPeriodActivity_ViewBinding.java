/*
 * Wires an EmptyPeriodActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields, and gives the year text a debounced click
 * listener that forwards to the activity's onViewClicked. unbind reverses this once: it nulls the
 * activity fields, detaches the listener and drops its own references, so a second call throws.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class EmptyPeriodActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EmptyPeriodActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View viewCalendarYear;

  @UiThread
  public EmptyPeriodActivity_ViewBinding(EmptyPeriodActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptyPeriodActivity_ViewBinding(final EmptyPeriodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_calendar_year, "field 'tvCalendarYear' and method 'onViewClicked'");
    target.tvCalendarYear = Utils.castView(view, R.id.tv_calendar_year, "field 'tvCalendarYear'", TextView.class);
    viewCalendarYear = view;
    // The debouncing listener filters rapid repeated taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tab_calendar_month, "field 'tabCalendarMonth'", TabLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvEmptyDay = Utils.findRequiredViewAsType(source, R.id.tv_empty_day, "field 'tvEmptyDay'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_occupy, "field 'linearLayout'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyPeriodActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarYear = null;
    target.tabCalendarMonth = null;
    target.calendarView = null;
    target.tvEmptyDay = null;
    target.linearLayout = null;
    target.calendarLayout = null;

    viewCalendarYear.setOnClickListener(null);
    viewCalendarYear = null;
  }
}
