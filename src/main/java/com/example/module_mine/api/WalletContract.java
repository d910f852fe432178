package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * getWallet takes String values, while the deposit and withdraw requests take Object values.
 */
public class WalletContract {
    public interface WalletView extends BaseView {

        void onGetWallet(ResumeOrder result);

        /**
         * Store deposits are the only list result; the wallet and withdraw results are single
         * ResumeOrder objects.
         */
        void onGetStoreDeposits(List<StoreDeposit> result);

        void onApplyWithdraw(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onGetWallet(Map<String, String> map);

        void onGetStoreDeposits(Map<String, Object> map);

        void onApplyWithdraw(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void getWallet(Map<String, String> map, ResultCallback<ResumeOrder> callback);

        void getStoreDeposits(Map<String, Object> map, ResultCallback<List<StoreDeposit>> callback);

        void applyWithdraw(Map<String, Object> map, ResultCallback<ResumeOrder> callback);
    }

}
