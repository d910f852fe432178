package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

/**
 * Get, update and bind share the same String-valued input and the same ResumeOrder result. Only
 * the method called distinguishes the three operations, not the payload type.
 */
public class AccountContract {

    public interface AccountView extends IView {

        void onGetAccount(ResumeOrder result);

        void onUpdateAccount(ResumeOrder result);

        void onBindAccount(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void onGetAccount(Map<String, String> map);

        void onUpdateAccount(Map<String, String> map);

        void onBindAccount(Map<String, String> map);
    }

    public interface Api extends IModel {

        void getAccount(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void updateAccount(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void bindAccount(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }
}
