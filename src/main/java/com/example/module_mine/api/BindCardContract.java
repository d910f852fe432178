package com.example.module_mine.api;

import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Card list and unbind contract. Listing uses String-valued parameters and unbinding uses
 * Object-valued ones, matching the Api signatures.
 */
public class BindCardContract {
    public interface UnBindBankView extends BaseView {

        void onGetCardList(CardListBean result);

        /**
         * Unbinding yields a ResumeOrder, not an updated CardListBean.
         */
        void onUnbindCard(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onGetCardList(Map<String, String> map);

        void onUnbindCard(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void getCardList(Map<String, String> map, ResultCallback<CardListBean> callback);

        void unbindCard(Map<String, Object> map, ResultCallback<ResumeOrder> callback);
    }
}
