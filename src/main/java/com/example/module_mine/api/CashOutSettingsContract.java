/*
 * Declares the interfaces for creating and updating cash-out settings; both presenter methods take
 * string maps and their Api counterparts add a ResumeOrder callback. The view has two callbacks
 * that both take ResumeOrder, so which request feeds which is left to the presenter
 * implementation.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CashOutSettingsContract {
    public interface UpdatePwdView extends IView {

        void onOldPasswordVerified(ResumeOrder result);

        void onNewPasswordSet(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void setupCashOut(Map<String, String> map);

        void updateCashOutSetup(Map<String, String> map);
    }

    public interface Api extends IModel {

        void setupCashOut(Map<String, String> params, RequestCallback<ResumeOrder> callback);

        void updateCashOutSetup(Map<String, String> params, RequestCallback<ResumeOrder> callback);
    }
}
