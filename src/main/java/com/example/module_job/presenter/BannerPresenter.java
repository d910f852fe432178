/*
 * Fetches pay information as a LinkInfo through the presenter's own repository and hands it to the
 * attached JobPayContract view. A loading indicator is shown before the call when a view exists.
 * Both the success and the error callback hide it, and each first checks that a view is still
 * attached.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.LinkInfo;
import com.example.module_job.contract.JobPayContract;
import com.example.module_job.remote.AuntApprovalRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class BannerPresenter extends BasePresenter<JobPayContract.View2> implements JobPayContract.Presenter {
    private AuntApprovalRepo repository;

    public BannerPresenter() {
        repository = new AuntApprovalRepo();
    }

    @Override
    public void requestPayInfo(Map<String, String> params) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.loadPayInfo(params, new RequestCallback<LinkInfo>() {
            @Override
            public void onSuccess(LinkInfo info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPayInfo(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The indicator is hidden before showError, so a failed call does not leave the
                // view in a loading state.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

}
