/*
 * Shows the user's service records in a pull-to-refresh list and lets each record's prompt button
 * start an apply or a cancel request through CompanyPresenter. initView sends the first check
 * request, or shows the offline empty state, and showCheckResult passes the returned records to
 * showServices, which fills the shared services list and creates or refreshes the adapter. An
 * apply goes through the address dialog to onAddressConfirmed, and its success in showApplyResult
 * triggers a fresh check. A cancel copies the returned phone number to the clipboard. The serveId
 * field carries the tapped record from the row click to the dialog callback.
 */
package com.example.module_job.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobApplyContract;
import com.example.module_job.presenter.CompanyPresenter;
import com.example.module_job.view.adapter.ServiceListAdapter;
import com.example.module_job.view.dialog.GoHomeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/job/GoHomeActivity")
public class GoHomeActivity extends BaseActivity<JobApplyContract.View2, CompanyPresenter> implements
    JobApplyContract.View2, GoHomeDialog.OnAddressConfirmListener {

    @BindView(R2.id.rv_service)
    RecyclerView rvService;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;

    private ServiceListAdapter serviceAdapter;
    /**
     * Set by the row's child click before the dialog is shown and read later in
     * onAddressConfirmed, so the apply request uses the row tapped last.
     */
    private String serveId;
    /**
     * showServices copies new rows into services only while this is true; every refresh path and
     * showApplyResult set it true before requesting.
     */
    private boolean refreshMode = true;
    /**
     * The adapter is built over this same list instance, so showServices replaces its contents in
     * place with clear and addAll and then notifies, instead of swapping the reference.
     */
    private List<ResumeOrder.ServeRecord> services = new ArrayList<>();

    @Override
    protected CompanyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的就业");
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(R.mipmap.iv_go_order);
        rvService.setLayoutManager(new LinearLayoutManager(context));
        swipe.setRefreshing(true);
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // The refresh listener is attached in a posted runnable, so it is registered only after
        // the current message has finished. The spinner switched on above keeps turning until the
        // first result or error stops it.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshMode = true;
                        presenter.requestCheckApply(new HashMap<>());
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_right) {
            finish();
        } else if (id == R.id.rl_empty_prompt) {
            showLoading();
            presenter.requestCheckApply(new HashMap<>());
        } else if (id == R.id.bt_empty_prompt) {
            finish();
        }
    }

    /**
     * For a null or empty list it shows empty state 3 with a button and text. Otherwise it
     * replaces the rows in refresh mode and creates the adapter on first use. Example: a first
     * result of 2 records fills services with 2 rows and creates the adapter; a later refresh with
     * 3 records swaps in the 3 rows and calls notifyDataSetChanged.
     */
    private void showServices(List<ResumeOrder.ServeRecord> services) {
        hideLoading();
        hideEmptyState();
        if (services == null || services.size() == 0) {
            swipe.setRefreshing(false);
            showEmptyState(3);
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText("我要去找单");
            emptyText.setText("暂无服务单");
        } else {
            if (refreshMode) {
                swipe.setRefreshing(false);
                if (this.services != null) {
                    this.services.clear();
                    this.services.addAll(services);
                }
            }
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceListAdapter(R.layout.item_service, this.services,
                    true);
                rvService.setAdapter(serviceAdapter);
            } else {
                serviceAdapter.notifyDataSetChanged();
            }
            // This runs after every non-empty result and re-registers both listeners each time. It
            // must follow the adapter creation above, because it dereferences serviceAdapter.
            setItemListeners();
        }
    }

    @Override
    protected void initView() {
        // The first request is sent only when connected. Offline, empty state 1 is shown, and
        // tapping its prompt (rl_empty_prompt in onClick) retries.
        if (NetworkUtils.isConnected()) {
            presenter.requestCheckApply(new HashMap<>());
        } else {
            showEmptyState(1);
        }
    }

    private void setItemListeners() {
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmploymentDetailActivity.start(context,
                    ((ResumeOrder.ServeRecord) serviceAdapter.getData().get(position))
                        .getServeId());
            }
        });
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A status code of "0" opens the address dialog, which leads to an apply request.
                // Any other status sends a cancel request for the same serve_id.
                if (view.getId() == R.id.tv_service_prompt) {
                    serveId = services.get(position).getServeId();
                    if (services.get(position).getStatusCode().equals("0")) {
                        // The confirm listener is set on the dialog class before the new instance
                        // is shown, so this activity's onAddressConfirmed receives the chosen
                        // address.
                        GoHomeDialog.setConfirmListener(GoHomeActivity.this);
                        GoHomeDialog.newInstance()
                            .show(getSupportFragmentManager(), "GoHomeActivity");
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("serve_id", services.get(position).getServeId());
                        presenter.requestCancelApply(params);
                    }
                }
            }
        });
    }

    /**
     * An error stops both the spinner and the loading view. The empty state appears only while no
     * adapter exists, that is, before any list was shown, so a failed later refresh leaves the
     * existing rows visible.
     */
    @Override
    public void showError(int code, String error) {
        super.showError(code, error);
        swipe.setRefreshing(false);
        hideLoading();
        if (serviceAdapter == null) {
            showEmptyState(1);
        }
    }

    /**
     * After a successful apply the list is fetched again in refresh mode, so the row's changed
     * status shows up.
     */
    @Override
    public void showApplyResult(ResumeOrder resumeOrder) {
        refreshMode = true;
        presenter.requestCheckApply(new HashMap<>());
    }

    /**
     * The phone number from the cancel response is copied to the clipboard only when a response
     * object came back.
     */
    @Override
    public void showCancelResult(ResumeOrder resumeOrder) {
        if (resumeOrder != null) {
            ClipboardUtils.copy(context, resumeOrder.getPhone());
        }
    }

    @Override
    public void showCheckResult(ResumeOrder resumeOrder) {
        showServices(resumeOrder.getServerInfo());
    }

    protected CompanyPresenter newPresenter() {
        return new CompanyPresenter();
    }

    /**
     * When the address equals either of the two placeholder strings, aunt_address is sent empty;
     * any other text is sent as given, along with the serveId stored by the last row tap.
     */
    @Override
    public void onAddressConfirmed(String address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serve_id", serveId);
        if (address.equals("未开启权限") || address.equals("正在定位...")) {
            params.put("aunt_address", "");
        } else {
            params.put("aunt_address", address);
        }
        presenter.requestApplyJob(params);
    }
}
