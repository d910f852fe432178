/*
 * Wires a SelfIntroductionActivity to its layout. Each required view is looked up by id under a
 * root view, cast, and stored in the activity's fields. The work-photo, work-year and save views
 * also get click listeners that forward to the activity's onViewClicked. The three clickable views
 * are kept here so unbind can detach their listeners. unbind nulls the activity's fields and can
 * run only once.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class SelfIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SelfIntroductionActivity target;

  private View viewTvWorkPhoto;

  private View viewTvWorkYear;

  private View viewTvSaveSelf;

  @UiThread
  public SelfIntroductionActivity_ViewBinding(SelfIntroductionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfIntroductionActivity_ViewBinding(final SelfIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_work_photo, "field 'tvWorkPhoto' and method 'onViewClicked'");
    target.tvWorkPhoto = Utils.castView(view, R.id.tv_work_photo, "field 'tvWorkPhoto'", TextView.class);
    viewTvWorkPhoto = view;
    // Debounced listener, so a quick repeated tap does not reach onViewClicked twice. All three
    // clickable views route to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_year, "field 'tvWorkYear' and method 'onViewClicked'");
    target.tvWorkYear = Utils.castView(view, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    viewTvWorkYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWorkNumber = Utils.findRequiredViewAsType(source, R.id.et_work_number, "field 'etWorkNumber'", EditText.class);
    target.etSelf = Utils.findRequiredViewAsType(source, R.id.et_self, "field 'etSelf'", EditText.class);
    target.tvSelfLength = Utils.findRequiredViewAsType(source, R.id.tv_self_length, "field 'tvSelfLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_self, "field 'tvSaveSelf' and method 'onViewClicked'");
    target.tvSaveSelf = Utils.castView(view, R.id.tv_save_self, "field 'tvSaveSelf'", TextView.class);
    viewTvSaveSelf = view;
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
    SelfIntroductionActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkPhoto = null;
    target.tvWorkYear = null;
    target.etWorkNumber = null;
    target.etSelf = null;
    target.tvSelfLength = null;
    target.tvSaveSelf = null;

    viewTvWorkPhoto.setOnClickListener(null);
    viewTvWorkPhoto = null;
    viewTvWorkYear.setOnClickListener(null);
    viewTvWorkYear = null;
    viewTvSaveSelf.setOnClickListener(null);
    viewTvSaveSelf = null;
  }
}
