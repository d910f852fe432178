/*
 * Pages through the user's service records ten at a time. Pull-to-refresh restarts at page one,
 * and the adapter's load-more fetches the next page. Both paths call requestUpdateStatus with page
 * and size. showUpdateResult passes the rows to handleServiceList, which uses isRefresh to decide
 * between replace and append and then advances page. Swipe is disabled while a load-more request
 * is pending and enabled again on any result or error.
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
import com.example.android.lib_common.model.ServeOrder;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobStatusContract;
import com.example.module_job.presenter.InterviewPresenter;
import com.example.module_job.view.adapter.ServiceListAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/job/MyEmploymentActivity")
public class MyEmploymentActivity extends BaseActivity<JobStatusContract.View2, InterviewPresenter> implements
    BaseQuickAdapter.RequestLoadMoreListener, JobStatusContract.View2 {

    @BindView(R2.id.rv_employment)
    RecyclerView rvEmployment;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    private ServiceListAdapter adapter;
    /**
     * Set by whichever path sent the last request and read when that request's response arrives.
     */
    private boolean isRefresh = true;
    /**
     * The next page to request: reset to 1 by loadFirstPage and incremented after each response.
     */
    private int page = 1;

    @Override
    protected InterviewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_employment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的就业");
        rvEmployment.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created empty here, so later code can always call getData without a null
        // check.
        adapter = new ServiceListAdapter(R.layout.item_service, false);
        rvEmployment.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(this, rvEmployment);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmploymentDetailActivity.start(context,
                    ((ResumeOrder.ServeRecord) MyEmploymentActivity.this.adapter.getData()
                        .get(position)).getServeId());
            }
        });
    }

    @Override
    protected void initView() {
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            loadFirstPage();
        } else {
            showEmptyState(1);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // The refresh listener is registered in a posted runnable, after the current message has
        // completed.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadFirstPage();
                    }
                });
            }
        });
    }

    private void loadFirstPage() {
        isRefresh = true;
        page = 1;
        final HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        presenter.requestUpdateStatus(params);
    }

    /**
     * Trace: a refresh returns 10 rows, so page goes 1 to 2, the list is replaced and more loading
     * is allowed; a load-more then returns 4 rows, so page becomes 3, the rows are appended and,
     * since 4 is below 10, loading ends. A null list only ends load-more and leaves the rows
     * unchanged.
     */
    private void handleServiceList(boolean isRefresh, List<ResumeOrder.ServeRecord> bunch) {
        hideLoading();
        // The page count advances even for a null or empty response.
        page++;
        if (bunch != null) {
            if (bunch.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            if (isRefresh) {
                adapter.setNewData(bunch);
            } else {
                adapter.addData(bunch);
            }
            // A page shorter than the requested size of 10 means no further pages, so load-more
            // ends even after loadMoreComplete above.
            if (bunch.size() < 10) {
                adapter.loadMoreEnd();
            }
            if (adapter.getData().size() == 0) {
                showEmptyState(3);
            } else {
                hideEmptyState();
            }
        } else {
            adapter.loadMoreEnd();
        }
        // Swipe is re-enabled here because onLoadMoreRequested disabled it.
        swipe.setRefreshing(false);
        swipe.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Disabling the swipe stops a pull-to-refresh from starting while this page is loading.
        swipe.setEnabled(false);
        final HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        presenter.requestUpdateStatus(params);
    }

    /**
     * Swipe and loading are reset first. With no rows yet, empty state 1 is shown; otherwise the
     * footer is marked failed so the user can retry load-more.
     */
    @Override
    public void showError(int code, String error) {
        super.showError(code, error);
        swipe.setRefreshing(false);
        swipe.setEnabled(true);
        hideLoading();
        if (adapter.getData().size() == 0) {
            showEmptyState(1);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A retry from the empty state shows loading and restarts from page 1.
        if (view.getId() == R.id.rl_empty_prompt) {
            showLoading();
            loadFirstPage();
        }
    }

    @Override
    public void showJobStatus(ServeOrder serveOrder) {

    }

    @Override
    public void showUpdateResult(ResumeOrder update) {
        // getServerInfo may return null; handleServiceList handles that case.
        List<ResumeOrder.ServeRecord> services = update.getServerInfo();
        handleServiceList(isRefresh, services);
    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }
}
