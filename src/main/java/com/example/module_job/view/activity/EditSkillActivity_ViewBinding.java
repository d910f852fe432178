/*
 * Wires EditSkillActivity's views to its fields and sends taps on the skill, service and save text
 * views to the activity's onViewClicked. The constructor finds each required view by id under a
 * root view and casts it into the matching activity field. It keeps the three clickable views in
 * its own fields so unbind can detach their listeners later. unbind works once, because it clears
 * the target before doing anything else.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;
import com.google.android.material.chip.ChipGroup;

public class EditSkillActivity_ViewBinding implements Unbinder {
  private EditSkillActivity target;

  private View tvSkillView;

  private View tvServiceView;

  private View tvSaveView;

  @UiThread
  public EditSkillActivity_ViewBinding(EditSkillActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSkillActivity_ViewBinding(final EditSkillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    tvSkillView = view;
    // All three views share one handler, so onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chip groups are only assigned to fields and get no listener, so unbind just nulls them.
    target.chipGroupSkill = Utils.findRequiredViewAsType(source, R.id.chip_group_skill, "field 'chipGroupSkill'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chipGroupService = Utils.findRequiredViewAsType(source, R.id.chip_group_service, "field 'chipGroupService'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    EditSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second call to unbind fail at the null check above
    // instead of nulling fields again.
    this.target = null;

    target.tvSkill = null;
    target.chipGroupSkill = null;
    target.tvService = null;
    target.chipGroupService = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    tvSkillView.setOnClickListener(null);
    tvSkillView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
