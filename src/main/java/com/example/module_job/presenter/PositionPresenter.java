/*
 * Fetches a subscription list and a subscription history, each as a list of QuestionItem, and
 * hands them to the JobSubscribeContract view. Both requests run in the same order: show loading
 * if a view is attached, call the repository with the params unchanged, then hide loading and pass
 * on the list or the error. The presenter does no filtering or paging, so the list reaches the
 * view exactly as the repository returns it.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.QuestionItem;
import com.example.module_job.contract.JobSubscribeContract;
import com.example.module_job.remote.AuntBaseInfoRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class PositionPresenter extends BasePresenter<JobSubscribeContract.View2> implements JobSubscribeContract.Presenter {
    private AuntBaseInfoRepo repository;

    public PositionPresenter() {
        repository = new AuntBaseInfoRepo();
    }

    @Override
    public void requestSubscribeList(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // The list goes straight to showSubscribeList with no size check, so an empty result
        // reaches the view as it is.
        repository.loadSubscribeList(params, new RequestCallback<List<QuestionItem>>() {
            @Override
            public void onSuccess(List<QuestionItem> info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSubscribeList(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    @Override
    public void requestSubscribeHistory(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // Works like requestSubscribeList except for the repository call and the view method that
        // gets the list, showSubscribeHistory.
        repository.loadSubscribeHistory(params, new RequestCallback<List<QuestionItem>>() {
            @Override
            public void onSuccess(List<QuestionItem> info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSubscribeHistory(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }
}
