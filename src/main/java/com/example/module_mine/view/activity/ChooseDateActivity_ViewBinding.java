/*
 * Binds ChooseDateActivity's calendar view field by id and throws at bind time if the view is
 * missing or has another type. unbind nulls the field and throws on a second call.
 */
package com.example.module_mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;
import com.haibin.calendarview.CalendarView;

public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity target;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
