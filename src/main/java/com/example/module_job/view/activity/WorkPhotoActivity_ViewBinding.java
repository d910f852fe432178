/*
 * Binds WorkPhotoActivity's views: it looks up the photo RecyclerView and the save TextView under
 * the given root, stores them in the activity's fields, and routes clicks on the save view to
 * onViewClicked through a debouncing listener. unbind reverses this work and fails if it is called
 * twice.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class WorkPhotoActivity_ViewBinding implements Unbinder {
  private WorkPhotoActivity target;

  private View viewSavePhoto;

  @UiThread
  public WorkPhotoActivity_ViewBinding(WorkPhotoActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPhotoActivity_ViewBinding(final WorkPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rvWorkPhoto = Utils.findRequiredViewAsType(source, R.id.rv_work_photo, "field 'rvWorkPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    // The view is kept so that unbind can detach its click listener.
    viewSavePhoto = view;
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
    WorkPhotoActivity target = this.target;
    // A second call to unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkPhoto = null;
    target.tvSavePhoto = null;

    viewSavePhoto.setOnClickListener(null);
    viewSavePhoto = null;
  }
}
