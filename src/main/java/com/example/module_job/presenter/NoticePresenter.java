/*
 * Loads comments and submits a new comment through one repository, passing ResumeOrder results to
 * the JobCommentContract view. Loading comments shows no progress indicator. Submitting shows one
 * and hides it in both callbacks. Each callback checks that a view is still attached.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobCommentContract;
import com.example.module_job.remote.AuntAccessFormRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class NoticePresenter extends BasePresenter<JobCommentContract.View2> implements JobCommentContract.Presenter {
    private AuntAccessFormRepo repository;

    public NoticePresenter() {
        repository = new AuntAccessFormRepo();
    }

    @Override
    public void requestComments(Map<String, String> params) {
        // No showLoading is called here, so both callbacks leave the indicator alone and go
        // straight to showComments or showError.
        repository.loadComments(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().showComments(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showError(code, message);
                }
            }
        });
    }

    @Override
    public void requestSubmitComment(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // The submit is wrapped in showLoading and hideLoading, so the view stays marked busy
        // until the call returns, whether it succeeds or fails.
        repository.submitComment(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCommentResult(info);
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
