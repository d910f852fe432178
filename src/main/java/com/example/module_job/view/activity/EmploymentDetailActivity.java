/*
 * Shows one service order, identified by the serve_id extra of the launching intent. initView
 * reads the id and, when the network is connected, asks InterviewPresenter for the order's status;
 * offline it shows the empty state instead. The presenter answers through showJobStatus with a
 * ServeOrder, which fills the header texts, an optional leave date and a ten-row label/value list.
 * Errors also fall back to the empty state, and tapping its rl_empty_prompt view reloads using the
 * stored serveId. Tapping the customer service text copies the order's server phone to the
 * clipboard.
 */
package com.example.module_job.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.model.InfoPair;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.ServeOrder;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobStatusContract;
import com.example.module_job.presenter.InterviewPresenter;
import com.example.module_job.view.adapter.BasicInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已就职信息
 */
public class EmploymentDetailActivity extends BaseActivity<JobStatusContract.View2, InterviewPresenter> implements JobStatusContract.View2 {

    @BindView(R2.id.tv_service_work)
    TextView tvServiceWork;
    @BindView(R2.id.tv_service_prompt)
    TextView tvServicePrompt;
    @BindView(R2.id.rv_employment)
    RecyclerView rvEmployment;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R2.id.ll_go_date)
    LinearLayout llGoDate;
    @BindView(R2.id.tv_leave_date)
    TextView tvLeaveDate;
    @BindView(R2.id.ll_leave_date)
    LinearLayout llLeaveDate;
    @BindView(R2.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R2.id.ll_employment)
    LinearLayout llEmployment;
    private String servicePhone;
    /**
     * Set once in initView and reused by every reload, including retries from the empty state.
     */
    private String serveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employment_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("服务单详情");
        rvEmployment.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView() {
        serveId = getIntent().getStringExtra("serve_id");
        if (NetworkUtils.isConnected()) {
            loadDetail();
        } else {
            // Offline, no request is sent. The empty state stays up until a tap on it triggers
            // loadDetail.
            showEmptyState(1);
        }

    }

    private void loadDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("serve_id", serveId);
        presenter.requestJobStatus(map);
    }

    /**
     * Launches the screen with the serve_id extra that initView reads.
     */
    public static void start(Context context, String serveId) {
        Intent intent = new Intent(context, EmploymentDetailActivity.class);
        intent.putExtra("serve_id", serveId);
        context.startActivity(intent);

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // After the base class handles the error, the empty state is shown so the user can tap it
        // to retry.
        showEmptyState(1);
    }

    @OnClick(R2.id.tv_customer_service)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_customer_service) {
            // servicePhone stays null until showJobStatus has run, so taps made before the data
            // arrives do nothing.
            if (servicePhone == null || TextUtils.isEmpty(servicePhone)) return;
            ClipboardUtils.copy(context, servicePhone);
        }
    }


    @Override
    public void showJobStatus(ServeOrder order) {
        hideEmptyState();
        llEmployment.setVisibility(View.VISIBLE);
        servicePhone = order.getServerPhone();
        tvServiceWork.setText(order.getServeItem());
        tvServicePrompt.setText(order.getServeStatus());
        tvAgreement.setText(order.getAppointmentDesc());
        tvGoDate.setText(order.getRealStartDt());
        // The leave date row shows for status "3", or for status "4" when an end date exists. For
        // example, "4" with a null end date hides the row.
        if (order.getStatusCode().equals("3") || (order.getStatusCode().equals("4") && order.getRealEndDt() != null)) {
            llLeaveDate.setVisibility(View.VISIBLE);
            tvLeaveDate.setText(order.getRealEndDt());
        } else {
            llLeaveDate.setVisibility(View.GONE);
        }
        // Builds the ten detail rows in a fixed order. The cycle gets a 天 suffix, and the service
        // dates are joined as "start 至 end".
        List<InfoPair> data = new ArrayList<>();
        data.add(new InfoPair("服务单号", order.getServeId()));
        data.add(new InfoPair("订单编号", order.getOrderId()));
        data.add(new InfoPair("合同号", order.getContractId()));
        data.add(new InfoPair("服务周期", order.getServeCycle() + "天"));
        data.add(new InfoPair("预产期", order.getDueDt()));
        data.add(new InfoPair("客户姓名", order.getUserName()));
        data.add(new InfoPair("客户电话", order.getUserPhone()));
        data.add(new InfoPair("服务日期", order.getServeStart() + " 至 " + order.getServeEnd()));
        data.add(new InfoPair("服务地址", order.getAddress()));
        data.add(new InfoPair("签约日期", order.getRealSignDt()));
        // A new adapter is created on each call, so a reload replaces the rows instead of adding
        // to them.
        BasicInfoAdapter basicInfoAdapter = new BasicInfoAdapter(R.layout.item_employment_detail, data);
        rvEmployment.setAdapter(basicInfoAdapter);

    }

    @Override
    public void showUpdateResult(ResumeOrder resumeOrder) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A retry from the empty state shows loading and then sends the same request again.
        if (v.getId() == R.id.rl_empty_prompt) {
            showLoading();
            loadDetail();
        }
    }

    @Override
    protected InterviewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter goes through this protected method, so a subclass can override it to supply
     * another presenter.
     */
    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

}
