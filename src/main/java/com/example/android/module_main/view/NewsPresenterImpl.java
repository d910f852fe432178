/*
 * Drives one news load for a NewsView. It shows a loading indicator, asks NewsModelImpl for data,
 * then hides the indicator and delivers either the data or the error. Each view call is guarded by
 * a getView() null check, so a result that arrives with no view attached is dropped.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class NewsPresenterImpl extends BasePresenter<NewsContract.NewsView> implements NewsContract.NewsPresenter {

    /**
     * One model per presenter, created with it. Every request goes through this model.
     */
    private NewsModelImpl newsModel = new NewsModelImpl();

    @Override
    public void requestNews(Map<String, String> params) {
        // The request is sent even when no view is attached; only the loading indicator is
        // skipped.
        if (getView() != null) {
            getView().showLoading();
        }

        newsModel.fetchNews(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showNews(data);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onRequestError(errorCode, message);
                }
            }
        });
    }

}
