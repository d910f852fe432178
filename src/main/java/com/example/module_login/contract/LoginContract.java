package com.example.module_login.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.base.LoadView;
import com.huiteng.netexpand.callback.ResponseCallback;

import java.util.Map;

/**
 * Groups the login model, view and presenter interfaces; all three login kinds deliver a
 * ResumeOrder on success.
 */
public class LoginContract {
    public interface LoginModel extends BaseModel {
        void loginJgVerify( Map<String, String> body, ResponseCallback<ResumeOrder> callback);

        void loginAunt(Map<String, String> body, ResponseCallback<ResumeOrder> callback);

        void loginShortCode(Map<String, String> body, ResponseCallback<ResumeOrder> callback);
    }

    public interface LoginView extends LoadView {
        void onJgVerifySuccess(ResumeOrder resumeOrder);

        void onAuntLoginSuccess(ResumeOrder resumeOrder);

        void onShortCodeLoginSuccess(ResumeOrder resumeOrder);

    }

    /**
     * Each presenter method takes the request body as given and reports to the LoginView success
     * method of the same login kind.
     */
    public interface LoginPresenter extends BaseView {
        void loginJgVerify(Map<String, String> body);

        void loginAunt(Map<String, String> body);

        void loginShortCode(Map<String, String> body);
    }
}
