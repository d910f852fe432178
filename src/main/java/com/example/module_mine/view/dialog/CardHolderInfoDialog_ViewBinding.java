/*
 * Connects CardHolderInfoDialog's fields to views in its inflated layout and routes taps on
 * tv_define to its onViewClicked; unbind undoes both. The constructor must run before the dialog
 * reads those fields, and unbind may run only once.
 */
package com.example.module_mine.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class CardHolderInfoDialog_ViewBinding implements Unbinder {
  private CardHolderInfoDialog target;

  private View defineView;

  @UiThread
  public CardHolderInfoDialog_ViewBinding(CardHolderInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the ID or the view has another type, so a layout change
    // fails here instead of as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onViewClicked'");
    target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
    defineView = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // confirms only once.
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
    CardHolderInfoDialog target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvContent = null;
    target.tvDefine = null;

    // defineView was kept so the listener can be removed here without another lookup.
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
