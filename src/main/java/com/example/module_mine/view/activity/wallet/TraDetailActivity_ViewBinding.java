package com.example.module_mine.view.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

/**
 * Looks up the RecyclerView and the SwipeRefreshLayout in the activity's view tree. A missing id
 * or a wrong view type throws during binding.
 */
public class TraDetailActivity_ViewBinding implements Unbinder {
  private TraDetailActivity target;

  @UiThread
  public TraDetailActivity_ViewBinding(TraDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraDetailActivity_ViewBinding(TraDetailActivity target, View source) {
    this.target = target;

    target.rvTraDetail = Utils.findRequiredViewAsType(source, R.id.rv_tra_detail, "field 'rvTraDetail'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraDetailActivity target = this.target;
    // A second unbind throws. The fields are nulled so the activity lets go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTraDetail = null;
    target.swipe = null;
  }
}
