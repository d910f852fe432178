/*
 * Declares the interfaces for creating and updating cash-out settings behind a view with two
 * callbacks. Both presenter methods take string maps, their Api counterparts add a ResumeOrder
 * callback, and both view callbacks take ResumeOrder, so the presenter chooses which one each
 * result reaches.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CashOutSetupContract {
    public interface VerPwdView extends IView {
        void onIdCardVerified(ResumeOrder result);

        void onSuccess(ResumeOrder result);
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
