/*
 * Loads report data, either from a parameter map or from one string, and submits a report by id,
 * all through one repository. All three requests return a ResumeOrder. Each shows a loading
 * indicator first when a view is attached and hides it in both callbacks before handing on the
 * result or the error. The map-based load goes to showReport, the string-based load to
 * showReportList, and the submit to showSubmitReportResult.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobReportContract;
import com.example.module_job.remote.WorkImageRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class MessagePresenter extends BasePresenter<JobReportContract.View2> implements JobReportContract.Presenter {
    private WorkImageRepo repository;

    public MessagePresenter() {
        repository = new WorkImageRepo();
    }

    @Override
    public void requestReportList(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // A success from the map-based load goes to showReport, while the string-based load below
        // uses showReportList.
        repository.loadReportList(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showReport(info);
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
     * The argument is named title but is passed unchanged to loadReportByJobId.
     */
    @Override
    public void requestReportByJobId(String title) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.loadReportByJobId(title, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showReportList(info);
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
    public void requestSubmitReport(String id) {
        if (getView() != null){
            getView().showLoading();
        }
        // Only the id is sent. A success goes to showSubmitReportResult and a failure to the
        // shared showError.
        repository.submitReport(id, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSubmitReportResult(info);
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
