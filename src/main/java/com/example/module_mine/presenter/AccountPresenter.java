/*
 * Relays three order requests from an AccountContract view to an AuntOrderStatusApiImpl model and
 * sends each result back to a matching view method. startAuntOrder and endAuntOrder wrap their
 * request in showLoading and hideLoading. getAuntServer runs without a loading indicator. Every
 * callback looks up the view again through getView() and does nothing if it is null, so a reply
 * that arrives after the view is gone is dropped. Errors from all three requests end in the same
 * showError(code, msg).
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.AccountContract;
import com.example.module_mine.model.AuntOrderStatusApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class AccountPresenter extends BasePresenter<AccountContract.AccountView>
        implements AccountContract.Presenter {

    /**
     * The model is created along with the presenter, and all three requests go through this one
     * instance.
     */
    private AuntOrderStatusApiImpl model = new AuntOrderStatusApiImpl();

    @Override
    public void startAuntOrder(Map<String, String> params) {
        // Loading is shown before the request is issued, and both the success and error paths
        // below hide it again, so the indicator is cleared whenever the view is still present at
        // reply time.
        if (getView() != null) getView().showLoading();
        model.startAuntOrder(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // hideLoading runs before showStarted, so the view is no longer showing
                    // progress when it handles the returned ResumeOrder.
                    getView().showStarted(data);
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
    public void endAuntOrder(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.endAuntOrder(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Same shape as startAuntOrder, except that success is reported through
                    // showEnded instead of showStarted.
                    getView().showEnded(data);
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
    public void getAuntServer(Map<String, String> params) {
        // No showLoading here, so the callbacks skip hideLoading and only deliver the result or
        // the error.
        model.getAuntServer(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) getView().showServer(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }
}
