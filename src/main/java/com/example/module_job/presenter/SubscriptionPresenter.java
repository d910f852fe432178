/*
 * Runs five job requests through one repository for the JobManageContract view, and each returns a
 * ResumeOrder. Four of them show a loading indicator and hide it in both callbacks, while
 * requestJobDetail runs without one. Results are routed like this: requestJobList to
 * showJobByJobId, requestJobByJobId to showJobByDate, requestJobDetail to showJobList,
 * requestJobStatus to showJobDetail, and requestJobByDate to showJobStatus. If either side
 * changes, keep the request and view pairs in step. Every callback does nothing once the view is
 * gone.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobManageContract;
import com.example.module_job.remote.AuntCertificateRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SubscriptionPresenter extends BasePresenter<JobManageContract.View2> implements JobManageContract.Presenter {
    private AuntCertificateRepo repository;

    public SubscriptionPresenter() {
        repository = new AuntCertificateRepo();
    }

    @Override
    public void requestJobList(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // The params are passed on unchanged, and a success is shown through showJobByJobId.
        repository.loadJobList(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobByJobId(info);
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
     * The argument is named time but is passed as the only argument to loadJobByJobId. The result
     * goes to showJobByDate.
     */
    @Override
    public void requestJobByJobId(String time) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.loadJobByJobId(time, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobByDate(info);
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
    public void requestJobDetail(String id) {
        // This request uses no loading indicator, so neither callback calls hideLoading. A success
        // is shown through showJobList.
        repository.loadJobDetail(id, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().showJobList(info);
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
    public void requestJobStatus(String id) {
        if (getView() != null){
            getView().showLoading();
        }
        // Only the id is sent, and a success goes to showJobDetail.
        repository.loadJobStatus(id, new RequestCallback<ResumeOrder>() {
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
    public void requestJobByDate(String type, String id) {
        if (getView() != null){
            getView().showLoading();
        }
        // type and id are passed to the repository in that order, and a success is shown through
        // showJobStatus.
        repository.loadJobByDate(type, id, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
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
}
