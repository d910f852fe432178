/*
 * Binds PeriodTimeActivity's date and time views and its save button, and routes clicks on the
 * date row, the time row and the save button to onViewClicked. unbind nulls every bound field,
 * detaches the three listeners and throws if the bindings were already cleared.
 */
package com.example.module_mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class PeriodTimeActivity_ViewBinding implements Unbinder {
  private PeriodTimeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewLlDate;

  private View viewLlTime;

  private View viewBtSave;

  @UiThread
  public PeriodTimeActivity_ViewBinding(PeriodTimeActivity target) {
    // Looks up views from the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodTimeActivity_ViewBinding(final PeriodTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // One lookup serves both the field cast and the listener; a missing view fails with a message
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // Clicks are debounced before reaching onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKeyTime = Utils.findRequiredViewAsType(source, R.id.tv_key_time, "field 'tvKeyTime'", TextView.class);
    target.tvKeyDate = Utils.findRequiredViewAsType(source, R.id.tv_key_date, "field 'tvKeyDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodTimeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llDate = null;
    target.tvTime = null;
    target.tvKeyTime = null;
    target.tvKeyDate = null;
    target.llTime = null;
    target.btSave = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // callbacks.
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
