/*
 * Mediates between the login screen and LoginModelImpl. Each public method passes the body to the
 * matching model call. When the result comes back, success goes to the view's matching callback
 * and any failure to the view's showError. The view is looked up again at callback time, and
 * nothing is delivered if it is null by then. Only loginAunt shows and hides a loading indicator.
 */
package com.example.module_login.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_login.contract.LoginContract;
import com.example.module_login.model.LoginModelImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    private LoginModelImpl loginModel;

    public LoginPresenterImpl() {
        // Created per presenter, so each presenter has its own model.
        loginModel = new LoginModelImpl();
    }

    @Override
    public void loginJgVerify(Map<String, String> body) {
        loginModel.loginJgVerify(body, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                // The request may finish after the view has been detached; checking getView for
                // null drops the result rather than calling into a missing screen.
                if (getView() != null) {
                    getView().onJgVerifySuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showError(code, msg);
                }
            }
        });
    }

    @Override
    public void loginAunt(Map<String, String> body) {
        if (getView() != null) {
            // Loading is shown before the request and hidden on both outcomes, ahead of the
            // success or error callback.
            getView().showLoading();
        }
        loginModel.loginAunt(body, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAuntLoginSuccess(data);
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
    public void loginShortCode(Map<String, String> body) {
        loginModel.loginShortCode(body, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().onShortCodeLoginSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showError(code, msg);
                }
            }
        });
    }
}
