package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Get, update and bind share the same String-valued input and the same ResumeOrder result. Only
 * the method called distinguishes the three operations, not the payload type.
 */
public class AccountContract {

    public interface AccountView extends BaseView {

        void onGetAccount(ResumeOrder result);

        void onUpdateAccount(ResumeOrder result);

        void onBindAccount(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onGetAccount(Map<String, String> map);

        void onUpdateAccount(Map<String, String> map);

        void onBindAccount(Map<String, String> map);
    }

    public interface Api extends BaseModel {

        void getAccount(Map<String, String> map, ResultCallback<ResumeOrder> callback);

        void updateAccount(Map<String, String> map, ResultCallback<ResumeOrder> callback);

        void bindAccount(Map<String, String> map, ResultCallback<ResumeOrder> callback);
    }
}
