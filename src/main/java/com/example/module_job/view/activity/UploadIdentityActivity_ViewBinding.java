/*
 * ButterKnife binding for UploadIdentityActivity. It looks up the two card images and the save
 * button, assigns them to the activity's fields and routes all three clicks to onViewClicked;
 * unbind clears the fields and listeners again.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadIdentityActivity_ViewBinding implements Unbinder {
  private UploadIdentityActivity target;

  private View viewIvPositive;

  private View viewIvSide;

  private View viewTvSaveIdentity;

  @UiThread
  public UploadIdentityActivity_ViewBinding(UploadIdentityActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdentityActivity_ViewBinding(final UploadIdentityActivity target, View source2) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source2, R.id.iv_positive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    viewIvPositive = view;
    // Debounced listener: taps repeated in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source2, R.id.iv_side, "field 'ivSide' and method 'onViewClicked'");
    target.ivSide = Utils.castView(view, R.id.iv_side, "field 'ivSide'", ImageView.class);
    viewIvSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source2, R.id.tv_save_identity, "field 'tvSaveIdentity' and method 'onViewClicked'");
    target.tvSaveIdentity = Utils.castView(view, R.id.tv_save_identity, "field 'tvSaveIdentity'", TextView.class);
    viewTvSaveIdentity = view;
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
    UploadIdentityActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPositive = null;
    target.ivSide = null;
    target.tvSaveIdentity = null;

    // Listeners are removed so the views no longer keep a reference to the activity.
    viewIvPositive.setOnClickListener(null);
    viewIvPositive = null;
    viewIvSide.setOnClickListener(null);
    viewIvSide = null;
    viewTvSaveIdentity.setOnClickListener(null);
    viewTvSaveIdentity = null;
  }
}
