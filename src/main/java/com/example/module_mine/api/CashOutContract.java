/*
 * Declares the interfaces for a cash-out request: the presenter takes an object-valued map, the
 * Api takes the same map plus a ResumeOrder callback, and the view's single callback receives that
 * ResumeOrder.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CashOutContract {

    public interface WithDrawView extends IView {

        void onWithDrawSuccess(ResumeOrder resultCash);
    }

    public interface Presenter extends IPresenter {
        void cashOut(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void cashOut(Map<String, Object> params, RequestCallback<ResumeOrder> callback);
    }
}
