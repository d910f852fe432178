/*
 * Declares the interfaces for loading a trade flow: the presenter takes an object-valued map, the
 * Api takes that map plus a callback typed to TransactionPage, and the view receives that page.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.TransactionPage;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class AddressContract {

    public interface TraDetailView extends IView {

        void onTraDetailLoaded(TransactionPage result);
    }

    public interface Presenter extends IPresenter {
        void getTradeFlow(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void getTradeFlow(Map<String, Object> map, RequestCallback<TransactionPage> callback);
    }
}
