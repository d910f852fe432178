/*
 * Connects the activity's layout to its fields. The constructor finds five views by id, stores
 * them in the activity and sends debounced clicks on three of them to onViewClicked. unbind clears
 * the fields and the click listeners and may be called only once.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadCredential1Activity_ViewBinding implements Unbinder {
  private UploadCredential1Activity target;

  private View tvCreView;

  private View tvDateView;

  private View tvSaveView;

  @UiThread
  public UploadCredential1Activity_ViewBinding(UploadCredential1Activity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCredential1Activity_ViewBinding(final UploadCredential1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_cre, "field 'tvCre' and method 'onViewClicked'");
    target.tvCre = Utils.castView(view, R.id.tv_cre, "field 'tvCre'", TextView.class);
    tvCreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCre = Utils.findRequiredViewAsType(source, R.id.rv_cre, "field 'rvCre'", RecyclerView.class);
    target.etCreNumber = Utils.findRequiredViewAsType(source, R.id.et_cre_number, "field 'etCreNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    UploadCredential1Activity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCre = null;
    target.rvCre = null;
    target.etCreNumber = null;
    target.tvDate = null;
    target.tvSave = null;

    // The clickable views are kept in their own fields so their listeners can be detached after
    // the activity's fields are cleared.
    tvCreView.setOnClickListener(null);
    tvCreView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
