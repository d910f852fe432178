/*
 * Shows a pull-to-refresh news list, routed at "/main/NewsListActivity". initView starts one load
 * at once with the spinner showing, and each later pull-down repeats it. Both go through the
 * presenter's loadFeed, which answers through showFeed or showError, and each of those stops the
 * spinner. showFeed rebuilds the adapter on every result and asks the presenter to wire up item
 * clicks.
 */
package com.example.android.module_main.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.example.mvp_annotation.MethodName;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.module_main.R;
import com.example.android.module_main.R2;
import com.example.android.module_main.contract.FeedContract;
import com.example.android.module_main.presenter.FeedPresenterImpl;
import com.example.android.module_main.view.adapter.NewsAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/main/NewsListActivity")
public class NewsListActivity extends BaseActivity implements FeedContract.FeedView {

    @BindView(R2.id.rv_news)
    RecyclerView mRvNews;
    @BindView(R2.id.swipe_news)
    SwipeRefreshLayout mSwipeNews;
    @MethodName(requestType = 0, url = "index", path = "toutiao")
    String newsType;

    @Override
    protected BasePresenter createPresenter() {
        // loadNews and showFeed cast the inherited presenter to FeedPresenterImpl, so newPresenter
        // must keep returning that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("");
    }

    @Override
    protected void initView() {
        mSwipeNews.setColorSchemeColors(getResources().getColor(R.color.color_FF0000));
        // The spinner is switched on by hand because setRefreshing does not fire the refresh
        // listener. The first load is therefore started directly on the next line.
        mSwipeNews.setRefreshing(true);
        loadNews();
        // The refresh listener is attached in a posted task, so it is in place from the next turn
        // of the message queue. Only user pulls call loadNews again.
        mSwipeNews.post(new Runnable() {
            @Override
            public void run() {
                mSwipeNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadNews();
                    }
                });
            }
        });
    }

    private void loadNews() {
        // A new map is built on each call, so a refresh sends the same two parameters as the first
        // load.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "toutiao");
        params.put("key", "");
        ((FeedPresenterImpl) presenter).loadFeed(params);
    }

    protected FeedPresenterImpl newPresenter() {
        return new FeedPresenterImpl();
    }

    @Override
    public void showFeed(ResumeOrder data) {
        // Stops the spinner after both the first load and each pull refresh.
        mSwipeNews.setRefreshing(false);
        List dataList = data.getDataList();
        // A new adapter and layout manager are set on every result, which replaces the whole list
        // instead of appending to it.
        NewsAdapter adapter = new NewsAdapter(R.layout.rv_news, dataList);
        mRvNews.setLayoutManager(new LinearLayoutManager(this));
        mRvNews.setAdapter(adapter);
        ((FeedPresenterImpl) presenter).bindItemClick(adapter, dataList, context);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        mSwipeNews.setRefreshing(false);
    }
}
