/*
 * Loads a job status and sends status updates through one repository for the attached
 * JobStatusContract view. The status load returns a ServeOrder and is wrapped in a loading
 * indicator. The update returns a ResumeOrder and runs without one. Each callback does nothing
 * when no view is attached.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.ServeOrder;
import com.example.module_job.contract.JobStatusContract;
import com.example.module_job.remote.EmploymentRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class InterviewPresenter extends BasePresenter<JobStatusContract.View2> implements JobStatusContract.Presenter {
    private EmploymentRepo repository;

    public InterviewPresenter() {
        repository = new EmploymentRepo();
    }

    @Override
    public void requestJobStatus(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // This callback is typed to ServeOrder, while updates use ResumeOrder, so showJobStatus
        // and showUpdateResult receive different models.
        repository.loadJobStatus(params, new RequestCallback<ServeOrder>() {
            @Override
            public void onSuccess(ServeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobStatus(info);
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
    public void requestUpdateStatus(Map<String, String> params) {
        // No showLoading is called here, so neither callback calls hideLoading, and the update
        // finishes without a progress state.
        repository.updateJobStatus(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().showUpdateResult(info);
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
}
