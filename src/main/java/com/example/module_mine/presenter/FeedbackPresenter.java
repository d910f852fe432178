/*
 * Sends two cash-out setup requests through CashOutSetupApiImpl and reports to a
 * CashOutSetupContract.VerPwdView. setupCashOut's success goes to onIdCardVerified and
 * updateCashOutSetup's goes to onSuccess, so the view tells the two steps apart by which method is
 * called. Both show loading first, hide it in either callback and send failures to showError. Each
 * view call happens only if getView() is non-null when the reply arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutSetupContract;
import com.example.module_mine.model.CashOutSetupApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class FeedbackPresenter extends BasePresenter<CashOutSetupContract.VerPwdView>
        implements CashOutSetupContract.Presenter {

    private CashOutSetupApiImpl model = new CashOutSetupApiImpl();

    @Override
    public void setupCashOut(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.setupCashOut(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The ResumeOrder is handed over untouched; the presenter does not inspect it.
                    getView().onIdCardVerified(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    @Override
    public void updateCashOutSetup(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.updateCashOutSetup(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // This onSuccess is the view's method, called on getView(), not the enclosing
                    // callback's own onSuccess, so there is no recursion.
                    getView().onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }
}
