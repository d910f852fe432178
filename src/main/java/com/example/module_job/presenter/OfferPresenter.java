/*
 * Loads an invite's status and sends an invite through one repository for the JobInviteContract
 * view. The status load returns a ResumeOrder for showInviteStatus. The send returns a LinkInfo
 * for showInviteResult. Both requests show a loading indicator first when a view exists, and both
 * callbacks hide it before passing on the result or the error code and message.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.LinkInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobInviteContract;
import com.example.module_job.remote.AuntResumeRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class OfferPresenter extends BasePresenter<JobInviteContract.View2> implements JobInviteContract.Presenter {
    private AuntResumeRepo repository;

    public OfferPresenter() {
        repository = new AuntResumeRepo();
    }

    @Override
    public void requestInvite(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // A success gives the current invite as a ResumeOrder, which is shown through
        // showInviteStatus.
        repository.loadInvite(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInviteStatus(info);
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
    public void requestSendInvite(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        // The callback type differs from requestInvite: sending yields a LinkInfo, so
        // showInviteResult receives that model rather than a ResumeOrder.
        repository.sendInvite(params, new RequestCallback<LinkInfo>() {
            @Override
            public void onSuccess(LinkInfo info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInviteResult(info);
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
