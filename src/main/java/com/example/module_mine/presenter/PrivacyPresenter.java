/*
 * Runs four bank-card and cash-out setup requests through BankCardApiImpl for a
 * BankCardContract.PhoneCodeView. bindCard and setupCashOut show loading, hide it on either
 * outcome, and report success through onCodeSent and onCodeResent. rebindCard and
 * updateCashOutSetup show no indicator and report through onPhoneVerified and onIdentityVerified.
 * All four send failures to showError, and every view call is made only if getView() is non-null
 * at reply time. The presenter keeps no state between calls beyond the model, so the order of
 * these steps is up to the view.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.BankCardContract;
import com.example.module_mine.model.BankCardApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class PrivacyPresenter extends BasePresenter<BankCardContract.PhoneCodeView>
        implements BankCardContract.Presenter {

    private BankCardApiImpl model = new BankCardApiImpl();

    @Override
    public void bindCard(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        // Success is reported as onCodeSent, and the ResumeOrder is passed on without inspection.
        model.bindCard(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCodeSent(data);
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
    public void rebindCard(Map<String, String> params) {
        // No showLoading here, so the callbacks have no indicator to hide.
        model.rebindCard(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) getView().onPhoneVerified(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }

    @Override
    public void setupCashOut(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        // Same loading pattern as bindCard, with success reported as onCodeResent.
        model.setupCashOut(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCodeResent(data);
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
        // Runs without an indicator, like rebindCard; the result goes straight to
        // onIdentityVerified.
        model.updateCashOutSetup(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) getView().onIdentityVerified(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }
}
