/*
 * Binds EditWorkActivity's grid and save button to its fields and sends save taps to
 * onViewClicked. unbind nulls both fields and removes the listener, and it throws if called a
 * second time.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class EditWorkActivity_ViewBinding implements Unbinder {
  private EditWorkActivity target;

  private View btSaveWorkView;

  @UiThread
  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView is only assigned. Its item taps are handled by the adapter listener the
    // activity sets up.
    target.rvTypeWork = Utils.findRequiredViewAsType(source, R.id.rv_type_work, "field 'rvTypeWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_save_work, "field 'btSaveWork' and method 'onViewClicked'");
    target.btSaveWork = Utils.castView(view, R.id.bt_save_work, "field 'btSaveWork'", Button.class);
    btSaveWorkView = view;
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
    EditWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.rvTypeWork = null;
    target.btSaveWork = null;

    btSaveWorkView.setOnClickListener(null);
    btSaveWorkView = null;
  }
}
