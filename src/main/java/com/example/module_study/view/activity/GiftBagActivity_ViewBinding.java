/*
 * Fills GiftBagActivity's three view fields by id from a root view and routes taps on the confirm
 * button to onViewClicked; unbind reverses both. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set. Butter Knife's required lookups throw
 * if an id is missing.
 */
package com.example.module_study.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_study.R;

public class GiftBagActivity_ViewBinding implements Unbinder {
  private GiftBagActivity target;

  private View btSureView;

  @UiThread
  public GiftBagActivity_ViewBinding(GiftBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagActivity_ViewBinding(final GiftBagActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.rvGiftBag = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'rvGiftBag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    // Kept so unbind can detach the click listener after the target is gone.
    btSureView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
    target.rvGiftBag = null;
    target.btSure = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
