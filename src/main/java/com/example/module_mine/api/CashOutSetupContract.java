package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Password set and verify both take string maps and both return ResumeOrder. The view therefore
 * tells them apart only by which callback fires.
 */
public class CashOutSetupContract {
    public interface VerPwdView extends BaseView {
        void onSetPassword(ResumeOrder result);

        void onVerifyPassword(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onSetPassword(Map<String, String> map);

        void onVerifyPassword(Map<String, String> map);
    }

    public interface Api extends BaseModel {
        void setPassword(Map<String, String> params, ResultCallback<ResumeOrder> callback);

        void verifyPassword(Map<String, String> params, ResultCallback<ResumeOrder> callback);
    }
}
