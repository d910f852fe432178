/*
 * Sends job applications, cancellations and application checks through one repository and sends
 * each ResumeOrder result to its own view method. Apply and cancel run in this order: show
 * loading, make the request, hide loading. The check request uses no loading indicator at all.
 * Every callback reads getView() again and does nothing when the view is gone, and all errors go
 * to the same showError.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobApplyContract;
import com.example.module_job.remote.AuntOrderRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CompanyPresenter extends BasePresenter<JobApplyContract.View2> implements JobApplyContract.Presenter {
    private AuntOrderRepo repository;

    public CompanyPresenter() {
        repository = new AuntOrderRepo();
    }

    @Override
    public void requestApplyJob(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // A success goes to showApplyResult. Cancel and check use their own result methods, so the
        // view can tell which action finished.
        repository.applyJob(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showApplyResult(info);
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
    public void requestCancelApply(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.cancelJobApply(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCancelResult(info);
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

    /**
     * Unlike apply and cancel, this request calls no showLoading, so its callbacks call no
     * hideLoading either. Adding only one of the two would leave the indicator out of step.
     */
    @Override
    public void requestCheckApply(Map<String, String> params) {
        repository.checkJobApply(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().showCheckResult(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors from this check still reach showError, even though no loading state was
                // shown for it.
                if (getView() != null) {
                    getView().showError(code, message);
                }
            }
        });
    }
}
