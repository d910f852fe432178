/*
 * Declares the interfaces for money-bag and deposit calls. getMoneyBag takes a string map and
 * depositMoney an object-valued one, and both deliver ResumeOrder; getDepositMoney delivers a List
 * of StoreDeposit, the type onDepositListLoaded takes. onOrderLoaded and onTransferSuccess both
 * take ResumeOrder, so only the presenter implementation decides which one each result reaches.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class WalletContract {
    public interface WalletView extends IView {

        void onOrderLoaded(ResumeOrder result);

        void onDepositListLoaded(List<StoreDeposit> result);

        void onTransferSuccess(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void getMoneyBag(Map<String, String> map);

        void getDepositMoney(Map<String, Object> map);

        void depositMoney(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void getMoneyBag(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void getDepositMoney(Map<String, Object> map, RequestCallback<List<StoreDeposit>> callback);

        void depositMoney(Map<String, Object> map, RequestCallback<ResumeOrder> callback);
    }

}
