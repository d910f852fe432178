/*
 * Connects a ResumeActivity to its layout: for every view the activity reads, the constructor
 * looks up the id under a root view, checks the view's type and stores it in the activity's field.
 * Fifteen of these views, the add and edit labels of each resume section plus the authentication
 * label, also get a debounced click listener that forwards to the activity's single onViewClicked.
 * Each of those fifteen is also kept in a field here. unbind must run once: afterwards the
 * activity's view fields are null and the listeners are detached, and a second call throws.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.CircularProgressView;
import com.example.module_job.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds only what unbind needs: the activity and the fifteen clickable views. Views without a
 * listener are written into the activity and not kept here.
 */
public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ResumeActivity target;

  /**
   * The clickable-view fields exist so unbind can call setOnClickListener(null) on the same
   * objects that received listeners in the constructor.
   */
  private View viewAddIntro;

  private View viewEditWork;

  private View viewAddWork;

  private View viewEditInf;

  private View viewAddInf;

  private View viewEditIntro;

  private View viewEditCert;

  private View viewAddCert;

  private View viewEditCred;

  private View viewAddCred;

  private View viewEditSkill;

  private View viewAddSkill;

  private View viewEditPhoto;

  private View viewAddPhoto;

  private View viewAuthentication;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * and the activity's content must already be in place when this runs.
   */
  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    // Stored first so unbind can later find the activity; the rest of the constructor writes
    // straight into target.
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the untyped View is needed
    // afterwards for the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.tv_add_intro, "field 'tvAddIntro' and method 'onViewClicked'");
    target.tvAddIntro = Utils.castView(view, R.id.tv_add_intro, "field 'tvAddIntro'", TextView.class);
    viewAddIntro = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step it posts to the main thread has run, then calls doClick. All fifteen listeners pass the
    // view to the same method, so the activity must tell the labels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need reading use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no copy here.
    target.chipGroupSkill = Utils.findRequiredViewAsType(source, R.id.chip_group_skill, "field 'chipGroupSkill'", ChipGroup.class);
    target.chipGroupService = Utils.findRequiredViewAsType(source, R.id.chip_group_service, "field 'chipGroupService'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_work, "field 'tvEditWork' and method 'onViewClicked'");
    target.tvEditWork = Utils.castView(view, R.id.tv_edit_work, "field 'tvEditWork'", TextView.class);
    viewEditWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work, "field 'tvAddWork' and method 'onViewClicked'");
    target.tvAddWork = Utils.castView(view, R.id.tv_add_work, "field 'tvAddWork'", TextView.class);
    viewAddWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddWork = Utils.findRequiredViewAsType(source, R.id.cv_add_work, "field 'cvAddWork'", CardView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.cvWorkEd = Utils.findRequiredViewAsType(source, R.id.cv_work_ed, "field 'cvWorkEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_inf, "field 'tvEditInf' and method 'onViewClicked'");
    target.tvEditInf = Utils.castView(view, R.id.tv_edit_inf, "field 'tvEditInf'", TextView.class);
    viewEditInf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_inf, "field 'tvAddInf' and method 'onViewClicked'");
    target.tvAddInf = Utils.castView(view, R.id.tv_add_inf, "field 'tvAddInf'", TextView.class);
    viewAddInf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddInf = Utils.findRequiredViewAsType(source, R.id.cv_add_inf, "field 'cvAddInf'", CardView.class);
    // rvInf, rvCred and rvPhoto are bound as plain RecyclerView references; no adapter or layout
    // manager is set here.
    target.rvInf = Utils.findRequiredViewAsType(source, R.id.rv_inf, "field 'rvInf'", RecyclerView.class);
    target.cvInfEd = Utils.findRequiredViewAsType(source, R.id.cv_inf_ed, "field 'cvInfEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_intro, "field 'tvEditIntro' and method 'onViewClicked'");
    target.tvEditIntro = Utils.castView(view, R.id.tv_edit_intro, "field 'tvEditIntro'", TextView.class);
    viewEditIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddIntro = Utils.findRequiredViewAsType(source, R.id.cv_add_intro, "field 'cvAddIntro'", CardView.class);
    target.tvWorkPhoto = Utils.findRequiredViewAsType(source, R.id.tv_work_photo, "field 'tvWorkPhoto'", TextView.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.cvIntroEd = Utils.findRequiredViewAsType(source, R.id.cv_intro_ed, "field 'cvIntroEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_cert, "field 'tvEditCert' and method 'onViewClicked'");
    target.tvEditCert = Utils.castView(view, R.id.tv_edit_cert, "field 'tvEditCert'", TextView.class);
    viewEditCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cert, "field 'tvAddCert' and method 'onViewClicked'");
    target.tvAddCert = Utils.castView(view, R.id.tv_add_cert, "field 'tvAddCert'", TextView.class);
    viewAddCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddCert = Utils.findRequiredViewAsType(source, R.id.cv_add_cert, "field 'cvAddCert'", CardView.class);
    target.tvCertHealthy = Utils.findRequiredViewAsType(source, R.id.tv_cert_healthy, "field 'tvCertHealthy'", TextView.class);
    target.tvCertPhysical = Utils.findRequiredViewAsType(source, R.id.tv_cert_physical, "field 'tvCertPhysical'", TextView.class);
    target.cvCertEd = Utils.findRequiredViewAsType(source, R.id.cv_cert_ed, "field 'cvCertEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_cred, "field 'tvEditCred' and method 'onViewClicked'");
    target.tvEditCred = Utils.castView(view, R.id.tv_edit_cred, "field 'tvEditCred'", TextView.class);
    viewEditCred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cred, "field 'tvAddCred' and method 'onViewClicked'");
    target.tvAddCred = Utils.castView(view, R.id.tv_add_cred, "field 'tvAddCred'", TextView.class);
    viewAddCred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddCred = Utils.findRequiredViewAsType(source, R.id.cv_add_cred, "field 'cvAddCred'", CardView.class);
    target.rvCred = Utils.findRequiredViewAsType(source, R.id.rv_cred, "field 'rvCred'", RecyclerView.class);
    target.cvCredEd = Utils.findRequiredViewAsType(source, R.id.cv_cred_ed, "field 'cvCredEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_skill, "field 'tvEditSkill' and method 'onViewClicked'");
    target.tvEditSkill = Utils.castView(view, R.id.tv_edit_skill, "field 'tvEditSkill'", TextView.class);
    viewEditSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_skill, "field 'tvAddSkill' and method 'onViewClicked'");
    target.tvAddSkill = Utils.castView(view, R.id.tv_add_skill, "field 'tvAddSkill'", TextView.class);
    viewAddSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddSkill = Utils.findRequiredViewAsType(source, R.id.cv_add_skill, "field 'cvAddSkill'", CardView.class);
    target.cvSkillEd = Utils.findRequiredViewAsType(source, R.id.cv_skill_ed, "field 'cvSkillEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_photo, "field 'tvEditPhoto' and method 'onViewClicked'");
    target.tvEditPhoto = Utils.castView(view, R.id.tv_edit_photo, "field 'tvEditPhoto'", TextView.class);
    viewEditPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'tvAddPhoto' and method 'onViewClicked'");
    target.tvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'tvAddPhoto'", TextView.class);
    viewAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAddPhoto = Utils.findRequiredViewAsType(source, R.id.cv_add_photo, "field 'cvAddPhoto'", CardView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.cvPhotoEd = Utils.findRequiredViewAsType(source, R.id.cv_photo_ed, "field 'cvPhotoEd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
    target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here (tvExplain and tv_resume_explain). The id passed in
    // selects the view, and the string only feeds the error message.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_resume_explain, "field 'tvExplain'", TextView.class);
    // Typed to the common library's CircularProgressView, so the layout element with this id must
    // be that class or a subclass, or castView throws.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circularProgressView, "field 'circularProgressView'", CircularProgressView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    // Each field is set independently, so the order carries no meaning, but the first failing id
    // throws and leaves later fields unset while earlier ones stay assigned.
    target.nvResume = Utils.findRequiredViewAsType(source, R.id.nv_resume, "field 'nvResume'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below can still reach
    // the activity.
    ResumeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as used even if a later line here throws.
    this.target = null;

    // Every field the constructor assigned is cleared, so after unbind the activity holds none of
    // the layout's views and any use of them there will hit null.
    target.tvAddIntro = null;
    target.chipGroupSkill = null;
    target.chipGroupService = null;
    target.tvEditWork = null;
    target.tvAddWork = null;
    target.cvAddWork = null;
    target.tvWork = null;
    target.cvWorkEd = null;
    target.tvEditInf = null;
    target.tvAddInf = null;
    target.cvAddInf = null;
    target.rvInf = null;
    target.cvInfEd = null;
    target.tvEditIntro = null;
    target.cvAddIntro = null;
    target.tvWorkPhoto = null;
    target.tvWorkInfo = null;
    target.tvWorkYear = null;
    target.tvWorkNumber = null;
    target.cvIntroEd = null;
    target.tvEditCert = null;
    target.tvAddCert = null;
    target.cvAddCert = null;
    target.tvCertHealthy = null;
    target.tvCertPhysical = null;
    target.cvCertEd = null;
    target.tvEditCred = null;
    target.tvAddCred = null;
    target.cvAddCred = null;
    target.rvCred = null;
    target.cvCredEd = null;
    target.tvEditSkill = null;
    target.tvAddSkill = null;
    target.cvAddSkill = null;
    target.cvSkillEd = null;
    target.tvEditPhoto = null;
    target.tvAddPhoto = null;
    target.cvAddPhoto = null;
    target.rvPhoto = null;
    target.cvPhotoEd = null;
    target.tvAuthentication = null;
    target.tvExplain = null;
    target.circularProgressView = null;
    target.tvPercentage = null;
    target.nvResume = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops the
    // views from keeping the activity reachable; the view references are then dropped as well.
    viewAddIntro.setOnClickListener(null);
    viewAddIntro = null;
    viewEditWork.setOnClickListener(null);
    viewEditWork = null;
    viewAddWork.setOnClickListener(null);
    viewAddWork = null;
    viewEditInf.setOnClickListener(null);
    viewEditInf = null;
    viewAddInf.setOnClickListener(null);
    viewAddInf = null;
    viewEditIntro.setOnClickListener(null);
    viewEditIntro = null;
    viewEditCert.setOnClickListener(null);
    viewEditCert = null;
    viewAddCert.setOnClickListener(null);
    viewAddCert = null;
    viewEditCred.setOnClickListener(null);
    viewEditCred = null;
    viewAddCred.setOnClickListener(null);
    viewAddCred = null;
    viewEditSkill.setOnClickListener(null);
    viewEditSkill = null;
    viewAddSkill.setOnClickListener(null);
    viewAddSkill = null;
    viewEditPhoto.setOnClickListener(null);
    viewEditPhoto = null;
    viewAddPhoto.setOnClickListener(null);
    viewAddPhoto = null;
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
  }
}
