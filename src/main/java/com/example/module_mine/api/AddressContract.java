package com.example.module_mine.api;

import com.example.android.lib_common.model.TransactionPage;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Its only request fetches a TransactionPage, which is delivered to
 * TraDetailView.onGetTransactions.
 */
public class AddressContract {

    public interface TraDetailView extends BaseView {

        void onGetTransactions(TransactionPage result);
    }

    public interface Listener extends BasePresenter {
        void onGetTransactions(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void getTransactions(Map<String, Object> map, ResultCallback<TransactionPage> callback);
    }
}
