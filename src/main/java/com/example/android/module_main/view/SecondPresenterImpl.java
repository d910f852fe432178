/*
 * Runs one data load for a SecondView. It shows loading, fetches through SecondModelImpl, then
 * hides loading and passes on either the data through showData or the error through showError.
 * Each view call is guarded by a getView() null check, so a result that arrives with no view
 * attached is dropped.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SecondPresenterImpl extends BasePresenter<SecondContract.SecondView> implements SecondContract.SecondPresenter {

    /**
     * One model per presenter, created with it.
     */
    private SecondModelImpl articleModel = new SecondModelImpl();

    @Override
    public void requestData(Map<String, String> params) {
        // The fetch goes ahead even when no view is attached; only the loading indicator is
        // skipped.
        if (getView() != null) {
            getView().showLoading();
        }

        articleModel.fetchData(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showData(data);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, message);
                }
            }
        });
    }

}
