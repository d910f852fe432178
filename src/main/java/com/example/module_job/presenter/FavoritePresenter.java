/*
 * Makes four interview requests through one repository, and each one delivers a ResumeOrder to a
 * different view method. The list request shows no loading indicator. The other three show one
 * first and hide it in both callbacks. Results are routed like this: requestInterviewList to
 * showInterviewByJobId, requestInterviewByJobId to showInterviewByDate, requestInterviewByDate to
 * showInterviewDetail, and requestInterviewDetail to showInterviewList. Any change to these pairs
 * must be made on both sides, and every callback checks that a view is attached.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobInterviewContract;
import com.example.module_job.remote.AuntDocumentRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class FavoritePresenter extends BasePresenter<JobInterviewContract.View2> implements JobInterviewContract.Presenter {
    private AuntDocumentRepo repository;

    public FavoritePresenter() {
        repository = new AuntDocumentRepo();
    }

    @Override
    public void requestInterviewList(Map<String, String> params) {
        // No loading indicator is shown for this request, and a success goes to
        // showInterviewByJobId.
        repository.loadInterviewList(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().showInterviewByJobId(info);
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

    /**
     * The parameter is named time but is passed unchanged as the only argument to
     * loadInterviewByJobId. The result is shown through showInterviewByDate.
     */
    @Override
    public void requestInterviewByJobId(String time) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.loadInterviewByJobId(time, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInterviewByDate(info);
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
    public void requestInterviewByDate(String type, String id) {
        if (getView() != null){
            getView().showLoading();
        }
        // Both type and id are passed on in that order, and a success goes to showInterviewDetail.
        repository.loadInterviewByDate(type, id, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInterviewDetail(info);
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
    public void requestInterviewDetail(String id) {
        if (getView() != null){
            getView().showLoading();
        }
        // A success from the detail load goes to showInterviewList.
        repository.loadInterviewDetail(id, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInterviewList(info);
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
