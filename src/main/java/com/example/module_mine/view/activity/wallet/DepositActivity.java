/*
 * Lists the user's store deposits in a pull-to-refresh list and opens a detail screen for the
 * tapped one. The presenter's getDepositMoney is called from initView, pull-to-refresh, a tap on
 * the empty prompt, and a "refreshWallet" event. Its result arrives in onDepositListLoaded or
 * showError. DepositDetailActivity posts "refreshWallet" after a successful transfer, which is how
 * this list reloads afterwards.
 */
package com.example.module_mine.view.activity.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.WalletContract;
import com.example.module_mine.presenter.OrderPresenter;
import com.example.module_mine.view.adapter.DepositListAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class DepositActivity extends BaseActivity implements WalletContract.WalletView {
    @BindView(R2.id.rv_deposit)
    RecyclerView rvDeposit;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Null until the first successful load; showError uses it to decide whether the empty state
     * covers the list.
     */
    private DepositListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("押金");
        titleLine.setVisibility(View.VISIBLE);
        rvDeposit.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    protected void initView() {
        // Without a connection nothing is requested and empty state 1 is shown; tapping
        // rl_empty_prompt retries.
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            ((OrderPresenter) presenter).getDepositMoney(new HashMap<>());
        } else {
            showEmptyState(1);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // The refresh listener is attached in a posted Runnable, so it is set after the current
        // main-thread work.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ((OrderPresenter) presenter).getDepositMoney(new HashMap<>());
                    }
                });
            }
        });
    }

    @Override
    public void onDepositListLoaded(List<StoreDeposit> deposits) {
        swipe.setRefreshing(false);
        hideLoading();
        // An empty result gives empty state 0, not the 1 used for errors. The adapter is still
        // built, so a later showError sees an empty list.
        if (deposits.size() == 0) {
            showEmptyState(0);
        } else {
            hideEmptyState();
        }
        adapter = new DepositListAdapter(R.layout.item_deposit, deposits);
        rvDeposit.setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                    // Opens the detail screen with the deposit at the tapped position, taken from
                    // the list delivered with this load.
                    DepositDetailActivity.start(context, deposits.get(position));
                }
            });
        }
    }

    @Override
    public void onOrderLoaded(ResumeOrder order) {

    }

    @Override
    public void onTransferSuccess(ResumeOrder order) {

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        swipe.setRefreshing(false);
        hideLoading();
        // The empty state is shown if no load has succeeded yet or an earlier load left the
        // list empty.
        if (adapter == null || adapter.getData().size() == 0) {
            showEmptyState(1);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // A retry from the empty prompt uses the loading indicator, which the load callbacks hide
        // again.
        if (i == R.id.rl_empty_prompt) {
            showLoading();
            ((OrderPresenter) presenter).getDepositMoney(new HashMap<>());
        }
    }

    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @com.example.android.lib_common.event.Subscribe(
            threadMode = com.example.android.lib_common.event.inner.ThreadMode.MAIN_THREAD
    )
    public void onRefreshEvent(EventMessage eventMessage) {
        // This reload shows neither the spinner nor the loading indicator; other messages are
        // ignored.
        switch (eventMessage.getMessage()) {
            case "refreshWallet":
                ((OrderPresenter) presenter).getDepositMoney(new HashMap<>());
                break;
            default:
                break;
        }
    }
}
