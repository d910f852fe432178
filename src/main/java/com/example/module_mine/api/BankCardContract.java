/*
 * Declares the interfaces for binding or rebinding a card and creating or updating cash-out
 * settings. Each presenter method takes a string map and has an Api method of the same name that
 * adds a RequestCallback of ResumeOrder; the four view callbacks all take ResumeOrder too. Nothing
 * in these signatures pairs a request with a view callback, so the presenter implementation
 * decides where each result goes.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class BankCardContract {

    public interface PhoneCodeView extends IView {

        void onCodeSent(ResumeOrder result);

        void onPhoneVerified(ResumeOrder result);

        void onCodeResent(ResumeOrder result);

        void onIdentityVerified(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void bindCard(Map<String, String> map);

        void rebindCard(Map<String, String> map);

        void setupCashOut(Map<String, String> map);

        void updateCashOutSetup(Map<String, String> map);
    }

    public interface Api extends IModel {

        void bindCard(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void rebindCard(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void setupCashOut(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void updateCashOutSetup(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }

}
