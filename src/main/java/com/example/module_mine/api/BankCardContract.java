package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

/**
 * Bind, unbind, phone-code request and phone-code verification all take String-valued maps and
 * return ResumeOrder.
 */
public class BankCardContract {

    public interface PhoneCodeView extends IView {

        void onBindBankCard(ResumeOrder result);

        void onUnbindBankCard(ResumeOrder result);

        /**
         * Requesting and verifying a phone code are separate calls with separate callbacks.
         * Nothing in this contract enforces that verification follows a request.
         */
        void onGetPhoneCode(ResumeOrder result);

        void onVerifyPhoneCode(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void onBindBankCard(Map<String, String> map);

        void onUnbindBankCard(Map<String, String> map);

        void onGetPhoneCode(Map<String, String> map);

        void onVerifyPhoneCode(Map<String, String> map);
    }

    public interface Api extends IModel {

        void bindBankCard(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void unbindBankCard(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void getPhoneCode(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void verifyPhoneCode(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }

}
