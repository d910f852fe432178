/*
 * Runs two cash-out settings requests through CashOutSettingsApiImpl for a
 * CashOutSettingsContract.UpdatePwdView. setupCashOut shows loading and reports success through
 * onOldPasswordVerified. updateCashOutSetup runs without a loading indicator and reports through
 * onNewPasswordSet. Both send failures to showError, and each view call is made only if getView()
 * is non-null when the reply arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutSettingsContract;
import com.example.module_mine.model.CashOutSettingsApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class MessagePresenter extends BasePresenter<CashOutSettingsContract.UpdatePwdView>
        implements CashOutSettingsContract.Presenter {

    private CashOutSettingsApiImpl model = new CashOutSettingsApiImpl();

    @Override
    public void setupCashOut(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.setupCashOut(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // hideLoading comes first, so the indicator is cleared before the view acts on
                    // the verified result.
                    getView().onOldPasswordVerified(data);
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
        // No showLoading or hideLoading on this path, so no indicator is shown or dismissed for
        // this request.
        model.updateCashOutSetup(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) getView().onNewPasswordSet(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }
}
