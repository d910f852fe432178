/*
 * Declares the interfaces for binding and unbinding a card. bindCard takes a string map and its
 * Api callback yields a CardListBean, the type showCardList takes; unbindCard takes an
 * object-valued map and yields a ResumeOrder, the type onOrderLoaded takes.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class BindCardContract {
    public interface UnBindBankView extends IView {

        void showCardList(CardListBean result);

        void onOrderLoaded(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void bindCard(Map<String, String> map);

        void unbindCard(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void bindCard(Map<String, String> map, RequestCallback<CardListBean> callback);

        void unbindCard(Map<String, Object> map, RequestCallback<ResumeOrder> callback);
    }
}
