/*
 * Shows the user's transaction history as a paged list with pinned date headers, loaded through
 * AddressPresenter.getTradeFlow. A first load or a pull-to-refresh resets the counter to page 1,
 * and scrolling to the end requests whatever page the counter holds. Both replies land in
 * onTraDetailLoaded, which puts a header row in front and passes the rows to showPage. The
 * isRefresh flag is set before each request and decides whether the reply replaces the list or
 * extends it.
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
import com.example.android.lib_common.model.TransactionPage;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.AddressContract;
import com.example.module_mine.presenter.AddressPresenter;
import com.example.module_mine.view.adapter.TraDetailAdapter;
import com.huiteng.netexpand.base.BasePresenter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TraDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,AddressContract.TraDetailView {


    @BindView(R2.id.rv_tra_detail)
    RecyclerView rvTraDetail;

    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;

    private TraDetailAdapter adapter;
    /**
     * Set by the last request sent and read when its reply arrives, to choose between replacing
     * and appending.
     */
    private boolean isRefresh = true;

    /**
     * Next page to request. It starts at 1 and showPage moves it forward after each successful
     * reply.
     */
    private int page = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tra_detail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("交易记录");
         rvTraDetail.setLayoutManager(new LinearLayoutManager(context));
         adapter = new TraDetailAdapter(new ArrayList<TransactionPage.TransactionGroup.TransactionRecord>());
         rvTraDetail.setAdapter(adapter);

        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(this,rvTraDetail);

         // Pins rows whose item type is 1, the type given to the header record built in
         // onTraDetailLoaded.
         PinnedHeaderItemDecoration itemDecoration = new PinnedHeaderItemDecoration.Builder(1).create();

        rvTraDetail.addItemDecoration(itemDecoration);


    }

    @Override
    protected void initView() {

        // With no connection no request is made and empty state 1 is shown. Tapping the empty
        // prompt retries through onClick.
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            loadFirstPage();
        } else {
            //没网络 显示空布局
            showEmptyState(1);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));

        // The refresh listener is registered inside a posted runnable, so it is attached only
        // after the current UI message finishes.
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
        HashMap<String,Object> params = new HashMap<>();
        params.put("page",page);

        ((AddressPresenter) presenter).getTradeFlow(params);
    }

    @Override
    public void onTraDetailLoaded(TransactionPage transactionPage) {

        hideLoading();



        int allPage = transactionPage.getAllPage();
        // A total page count of 0 means there are no records, so the empty state is shown and the
        // spinner stopped without touching the adapter.
        if(allPage == 0){
            showEmptyState(0);
            swipe.setRefreshing(false);
            swipe.setEnabled(true);
        }else {
            //页码非零

            //child
            TransactionPage.TransactionGroup group = transactionPage.getItems().get(0);
            List<TransactionPage.TransactionGroup.TransactionRecord> data = group.getChildren();


            //添加header date
            String headerDate = group.getHeaderDate();
            int headerIncome = group.getHeaderIncome();
            int headerExpenditure = group.getHeaderExpenditure();

            // Header row built from the group's date, income and expenditure. Its leading 1
            // matches the type the pinned decoration was built with, so it stays at the top while
            // scrolling.
            TransactionPage.TransactionGroup.TransactionRecord header = new TransactionPage.TransactionGroup.TransactionRecord(1,headerDate,headerIncome,headerExpenditure);
            data.add(0,header);
            showPage(isRefresh,allPage,data);
        }
    }

    private void showPage(boolean isRefresh, int allPage, List<TransactionPage.TransactionGroup.TransactionRecord> data) {

        // Moved forward before the end check. After page 1 with allPage 1, page becomes 2 and 2 >
        // 1, so load-more ends. With allPage 3 it keeps loading until page reaches 4.
        page++;
        if (data != null) {
            if (data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            if (page > allPage) {
                adapter.loadMoreEnd();
            }
            if (adapter.getData().size() == 0) {
                showEmptyState(0);
            } else
                hideEmptyState();
        } else {
            adapter.loadMoreEnd();
        }
        swipe.setRefreshing(false);
        swipe.setEnabled(true);

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the next page loads. showPage or showError turns it
        // back on.
        isRefresh = false;
        swipe.setEnabled(false);
        HashMap<String,Object> params = new HashMap<>();
        params.put("page",page);
        ((AddressPresenter) presenter).getTradeFlow(params);
    }

    @Override
    public void showError(int typeCode, String msg) {
        super.showError(typeCode, msg);
        swipe.setRefreshing(false);
        swipe.setEnabled(true);
        hideLoading();
        // If nothing is shown yet, the error becomes the full empty state. Otherwise the load-more
        // footer switches to its failure view and the existing rows stay.
        if (adapter.getData().size() == 0) {
            showEmptyState(1);
        } else adapter.loadMoreFail();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if(i == R.id.rl_empty_prompt){
            showLoading();

            loadFirstPage();
        }

    }

    protected AddressPresenter newPresenter() {
        return new AddressPresenter();
    }
}
