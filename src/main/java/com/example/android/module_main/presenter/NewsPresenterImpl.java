/*
 * News presenter: loadNews shows the view's loading state, asks its own NewsModelImpl for data,
 * and on the callback hides loading and passes either the ResumeOrder to showNews or the code and
 * message to showError. bindItemClick makes each adapter row open its item's URL in
 * H5WebViewActivity, titled with the item's title.
 */
package com.example.android.module_main.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.NewsItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.module_main.contract.NewsContract;
import com.example.android.module_main.model.NewsModelImpl;
import com.example.android.module_main.view.adapter.NewsAdapter;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class NewsPresenterImpl extends BasePresenter<NewsContract.NewsView> implements NewsContract.NewsPresenter {

    private NewsModelImpl model;

    public NewsPresenterImpl() {
        model = new NewsModelImpl();
    }

    @Override
    public void loadNews(Map<String, String> params) {
        // getView() is checked before every use because it can return null when no view is
        // attached; then no loading state is shown and a later result is dropped.
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestNews(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showNews(response);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code,message);
                }
            }
        });
    }

    @Override
    public void bindItemClick(NewsAdapter newsAdapter, final List<NewsItem> list, final Context context) {
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the given list directly, so the list must hold the adapter's
                // items in the same order; a position past its end throws
                // IndexOutOfBoundsException.
                H5WebViewActivity.startWithTitle(context, list.get(position).getUrl(), list.get(position).getTitle());
            }
        });
    }
}
