/*
 * Order list screen. initData reads the "is_nopay" flag and wires the adapter: item clicks open
 * the detail, the child buttons handle cancel and pay, and scrolling triggers paging. initView
 * loads page 1 when online and otherwise shows the empty state. Requests go through the
 * WalletPresenter; onOrderListLoaded passes results to showOrders, which replaces or appends rows
 * according to isFirstPage and advances pageIndex. Pull-to-refresh, the empty prompt, the
 * onRefresh callback and a "paySuccess" event all reload from page 1. Load-more disables the swipe
 * until a response or an error re-enables it.
 */
package com.example.module_mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.OrderSummary;
import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.OrderContract;
import com.example.module_mine.presenter.WalletPresenter;
import com.example.module_mine.view.adapter.OrderAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener , PromptDialog.DefineCallback , OrderContract.OrderView {
    @BindView(R2.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * The adapter also runs countdowns, which onDestroy cancels.
     */
    private OrderAdapter orderAdapter;
    /**
     * 是否是第一页
     */
    private boolean isFirstPage = true;

    /**
     * Next page to request; reset to 1 on reload and incremented after every response that reaches
     * showOrders.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as is_nopay; it comes from the intent extra that start sets.
     */
    private boolean isNoPay;
    /**
     * Order of the last child-button tap; onDefine uses it after the user confirms cancellation.
     */
    private String orderId;

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter call in this class casts to WalletPresenter, so this must return one.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的订单");
        titleLine.setVisibility(View.VISIBLE);
        // Missing extra defaults to false.
        isNoPay = getIntent().getBooleanExtra("is_nopay", false);
        rvOrder.setLayoutManager(new LinearLayoutManager(context));

        orderAdapter = new OrderAdapter(this, R.layout.item_order);
        ((SimpleItemAnimator) Objects.requireNonNull(rvOrder.getItemAnimator())).setSupportsChangeAnimations(false);
        // Change animations are off, so rows do not cross-fade when an item is updated;
        // requireNonNull throws if the list has no item animator.
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setLoadMoreView(new LoadMoreFooterView());
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        orderAdapter.setOnLoadMoreListener(this, rvOrder);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailActivity.start(context, orderAdapter.getData().get(position).getOrderId());
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResultList2.Item2 item = orderAdapter.getData().get(position);
                //订单id
                orderId = item.getOrderId();
                int id = view.getId();
                if (id == R.id.bt_cancel_order) {//去取消
                    // The callback is set on PromptDialog before the dialog is shown, so
                    // confirming reaches this activity's onDefine.
                    PromptDialog.setDefineCallback(OrderActivity.this);
                    PromptDialog.newTitleDialog("确定要取消订单吗？").show(getSupportFragmentManager(), "OrderDetailActivity");
                } else if (id == R.id.bt_order_enter) {//去支付
                    OrderSummary summary = new OrderSummary();
                    // Goods type and name come from the order, but its first goods row overrides
                    // them when present.
                    summary.setGoodsType(item.getGoodsType());
                    summary.setGoodsName(item.getGoodsName());
                    if (item.getGoodsList()!=null&&item.getGoodsList().size()>0){
                        summary.setGoodsType(item.getGoodsList().get(0).getGoodsType());
                        summary.setGoodsName(item.getGoodsList().get(0).getGoodsName());
                    }
                    // The order id is always taken from the order itself, even when goods fields
                    // come from the first goods row.
                    summary.setOrderId(item.getOrderId());
                    ARouter.getInstance().build("/mine/PayActivity")
                            .withSerializable("payGoodsBean", summary)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // An offline start skips the request and shows empty state 1, the same state used for a
        // load error on an empty list.
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            loadOrders();
        } else {
            showEmptyState(1);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        //设置下拉刷新监听
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadOrders();
                    }
                });
            }
        });
    }

    private void loadOrders() {
        // Resets paging so the response replaces the list instead of appending to it.
        isFirstPage = true;
        pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // Page size 10 matches the "fewer than 10" end-of-data check in showOrders.
        params.put("size", 10);
        params.put("is_nopay", isNoPay);
        ((WalletPresenter) presenter).getAllOrders(params);
    }

    @Override
    public void onOrderListLoaded(ResultList2 result) {
        List<ResultList2.Item2> orders = result.getItems();
        showOrders(isFirstPage, orders);
    }

    @Override
    public void onRefresh(ResumeOrder p) {
        loadOrders();
    }

    private void showOrders(boolean isRefresh, List<ResultList2.Item2> orders) {
        hideLoading();
        // Example: page 1 returns 10 orders, the list is replaced, load-more stays open and
        // pageIndex becomes 2. Page 2 returns 4, they are appended, loadMoreEnd is called because
        // 4 < 10, and pageIndex becomes 3.
        if (orders != null) {
            if (orders.isEmpty()) {
                orderAdapter.loadMoreEnd();
            } else {
                orderAdapter.loadMoreComplete();
            }
            if (isRefresh) {
                orderAdapter.setNewData(orders);
            } else {
                orderAdapter.addData(orders);
            }
            if (orders.size() < 10) {
                orderAdapter.loadMoreEnd();
            }
            // Empty state 3 is shown whenever the list ends up with no rows; otherwise the
            // placeholder is hidden.
            if (orderAdapter.getData().size() == 0) {
                showEmptyState(3);
            } else {
                hideEmptyState();
            }
        } else {
            orderAdapter.loadMoreEnd();
            // With a null list, the empty state shows when nothing is loaded or this was the first
            // page.
            if (orderAdapter.getData().size() == 0||pageIndex==1) {
                showEmptyState(3);
            }
        }
        // Incremented after every response, including empty or null ones.
        pageIndex++;
        swipe.setRefreshing(false);
        // Re-enables pull-to-refresh, which load-more turned off.
        swipe.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Countdowns are stopped before the activity is torn down.
        orderAdapter.cancelCountdown();
        super.onDestroy();
    }

    protected WalletPresenter newPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as an append and turns off pull-to-refresh, so a reload cannot
        // run alongside paging.
        isFirstPage = false;
        swipe.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("size", 10);
        params.put("is_nopay", isNoPay);
        ((WalletPresenter) presenter).getAllOrders(params);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        swipe.setRefreshing(false);
        swipe.setEnabled(true);
        hideLoading();
        // With no rows, the error shows empty state 1; otherwise the footer switches to its
        // load-failed state so paging can be retried.
        if (orderAdapter.getData().size() == 0) {
            showEmptyState(1);
        } else {
            orderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //继续加载
        if (v.getId() == R.id.rl_empty_prompt) {
            showLoading();
            loadOrders();
        }
    }

    public static void start(Context context, boolean pay) {
        Intent intent = new Intent(context, OrderActivity.class);
        // Stored under "is_nopay", the key initData reads back.
        intent.putExtra("is_nopay", pay);
        context.startActivity(intent);
    }

    @Override//取消订单
    public void onDefine() {
        Map<String, Object> param = new HashMap<>();
        // The cancel request carries only the order id recorded by the last child-button tap.
        param.put("order_id", orderId);
        ((WalletPresenter) presenter).updateOrder(param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onEvent(EventMessage message) {
        // A successful payment reloads the list from page 1; other messages are ignored.
        if (message.getMessage().equals("paySuccess")) {
            loadOrders();
        }
    }
}
