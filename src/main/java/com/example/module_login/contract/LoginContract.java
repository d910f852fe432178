/*
 * Declares the three interfaces of the login feature's model–view–presenter split. The presenter
 * takes a request body, and the model sends it and reports a ResumeOrder or an error through a
 * RequestCallback. The view receives one success callback per login kind.
 */
package com.example.module_login.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class LoginContract {
    /**
     * Each method pairs with the same-named presenter method and with one view success callback.
     */
    public interface LoginModel extends IModel {
        void loginJgVerify( Map<String, String> body, RequestCallback<ResumeOrder> callback);

        void loginAunt(Map<String, String> body, RequestCallback<ResumeOrder> callback);

        void loginShortCode(Map<String, String> body, RequestCallback<ResumeOrder> callback);
    }

    public interface LoginView extends IView {
        void onJgVerifySuccess(ResumeOrder resumeOrder);

        void onAuntLoginSuccess(ResumeOrder resumeOrder);

        void onShortCodeLoginSuccess(ResumeOrder resumeOrder);

    }

    public interface LoginPresenter extends IPresenter {
        void loginJgVerify(Map<String, String> body);

        void loginAunt(Map<String, String> body);

        void loginShortCode(Map<String, String> body);
    }
}
