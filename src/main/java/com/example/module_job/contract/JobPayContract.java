/*
 * Declares the payment MVP contract: the presenter takes a parameter map, the model loads a
 * LinkInfo through a callback, and the view shows a LinkInfo.
 */
package com.example.module_job.contract;

import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobPayContract {
    public interface View2 extends IView {
        void showPayInfo(com.example.android.lib_common.model.LinkInfo linkInfo);
    }

    public interface Presenter extends IPresenter {
        void requestPayInfo(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadPayInfo(Map<String, String> params,RequestCallback<com.example.android.lib_common.model.LinkInfo> callback);
    }
}
