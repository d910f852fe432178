/*
 * Submits a cash-out request through CashOutApiImpl and reports to a CashOutContract.WithDrawView,
 * showing loading while the request runs and hiding it on either outcome. Success goes to
 * onWithDrawSuccess and failure to showError, and each is skipped if getView() is null when the
 * reply arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutContract;
import com.example.module_mine.model.CashOutApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class NoticePresenter extends BasePresenter<CashOutContract.WithDrawView>
        implements CashOutContract.Presenter {

    private CashOutApiImpl model = new CashOutApiImpl();

    @Override
    public void cashOut(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        model.cashOut(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onWithDrawSuccess(data);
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
