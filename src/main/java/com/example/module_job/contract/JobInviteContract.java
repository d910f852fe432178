/*
 * Declares the invitation MVP contract with two flows that use different result types. loadInvite
 * reports a ResumeOrder, the type showInviteStatus takes, and sendInvite reports a LinkInfo, the
 * type showInviteResult takes.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobInviteContract {
    public interface View2 extends IView {
        void showInviteResult(com.example.android.lib_common.model.LinkInfo linkInfo);
        void showInviteStatus(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        /**
         * Both presenter requests take a string parameter map, the same shape the two model calls
         * accept.
         */
        void requestInvite(Map<String, String> params);
        void requestSendInvite(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadInvite(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void sendInvite(Map<String, String> params,RequestCallback<com.example.android.lib_common.model.LinkInfo> callback);
    }
}
