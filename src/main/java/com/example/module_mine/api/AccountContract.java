/*
 * Groups the view, presenter and model interfaces for starting, ending and querying an aunt order.
 * Presenter methods take only a string map; each Api method of the same name takes that map plus a
 * RequestCallback of ResumeOrder, the one type all three view callbacks receive.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class AccountContract {

    public interface AccountView extends IView {

        void showStarted(ResumeOrder result);

        void showEnded(ResumeOrder result);

        void showServer(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void startAuntOrder(Map<String, String> map);

        void endAuntOrder(Map<String, String> map);

        void getAuntServer(Map<String, String> map);
    }

    public interface Api extends IModel {

        void startAuntOrder(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void endAuntOrder(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void getAuntServer(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }
}
