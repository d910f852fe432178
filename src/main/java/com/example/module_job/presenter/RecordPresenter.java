/*
 * Loads job details either from a parameter map or from one job id, through one repository, for
 * the JobDetailContract view. Both requests show a loading indicator when a view is attached and
 * hide it in both callbacks. The map-based load delivers to showJobDetail, and the id-based load
 * delivers to showApplyResult.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobDetailContract;
import com.example.module_job.remote.AuntSkillRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class RecordPresenter extends BasePresenter<JobDetailContract.View2> implements JobDetailContract.Presenter {
    private AuntSkillRepo repository;

    public RecordPresenter() {
        repository = new AuntSkillRepo();
    }

    @Override
    public void requestJobDetail(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // The params are passed on unchanged, and a success goes to showJobDetail.
        repository.loadJobDetail(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobDetail(info);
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
    public void requestJobDetailById(String jobId) {
        if (getView() != null){
            getView().showLoading();
        }
        // A success here goes to showApplyResult, not showJobDetail, so the view handles the two
        // loads in separate methods.
        repository.loadJobDetailById(jobId, new RequestCallback<ResumeOrder>() {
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
}
