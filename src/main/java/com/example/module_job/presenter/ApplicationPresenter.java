/*
 * Loads and saves a resume through a repository that the presenter creates itself, and reports
 * each result to the attached JobResumeContract view. Each request first shows a loading indicator
 * if a view is attached. Both callbacks hide it again before passing on the ResumeOrder or the
 * error code and message. Every callback reads getView() again, so a view that detaches while a
 * request is running receives nothing.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobResumeContract;
import com.example.module_job.remote.AuntAccessRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class ApplicationPresenter extends BasePresenter<JobResumeContract.View2> implements JobResumeContract.Presenter {
    /**
     * Created once in the constructor, so every request from this presenter goes through this one
     * instance.
     */
    private AuntAccessRepo repository;

    public ApplicationPresenter() {
        repository = new AuntAccessRepo();
    }

    @Override
    public void requestResume(Map<String, String> params) {
        // The indicator is shown only when a view is attached, but the request is sent either way.
        if (getView() != null){
            getView().showLoading();
        }
        // The callbacks check getView() again instead of keeping a reference, because the view may
        // detach before the call completes.
        repository.loadResume(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showResume(info);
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
    public void requestSaveResume(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // Works like requestResume, but a success goes to showSaveResult.
        repository.saveResume(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSaveResult(info);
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
