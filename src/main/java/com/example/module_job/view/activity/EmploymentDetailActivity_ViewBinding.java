/*
 * Looks up ten views of EmploymentDetailActivity by id and assigns them to its fields. Only the
 * customer service text gets a click listener, which forwards to onViewClicked. unbind nulls every
 * field, detaches that listener, and rejects a second call.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class EmploymentDetailActivity_ViewBinding implements Unbinder {
  private EmploymentDetailActivity target;

  private View customerServiceView;

  @UiThread
  public EmploymentDetailActivity_ViewBinding(EmploymentDetailActivity target) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmploymentDetailActivity_ViewBinding(final EmploymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type. The quoted
    // field name appears in the message.
    target.tvServiceWork = Utils.findRequiredViewAsType(source, R.id.tv_service_work, "field 'tvServiceWork'", TextView.class);
    target.tvServicePrompt = Utils.findRequiredViewAsType(source, R.id.tv_service_prompt, "field 'tvServicePrompt'", TextView.class);
    target.rvEmployment = Utils.findRequiredViewAsType(source, R.id.rv_employment, "field 'rvEmployment'", RecyclerView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
    target.llGoDate = Utils.findRequiredViewAsType(source, R.id.ll_go_date, "field 'llGoDate'", LinearLayout.class);
    target.tvLeaveDate = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'tvLeaveDate'", TextView.class);
    target.llLeaveDate = Utils.findRequiredViewAsType(source, R.id.ll_leave_date, "field 'llLeaveDate'", LinearLayout.class);
    // The view is fetched and cast in two steps because it is needed both as the activity's field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmployment = Utils.findRequiredViewAsType(source, R.id.ll_employment, "field 'llEmployment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is null, a repeated unbind fails fast at the check above.
    this.target = null;

    target.tvServiceWork = null;
    target.tvServicePrompt = null;
    target.rvEmployment = null;
    target.tvAgreement = null;
    target.tvGoDate = null;
    target.llGoDate = null;
    target.tvLeaveDate = null;
    target.llLeaveDate = null;
    target.tvCustomerService = null;
    target.llEmployment = null;

    // Detaching the listener releases the anonymous class that refers to the activity.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
