/*
 * Handles three wallet requests through WalletApiImpl for a WalletContract view: reading the
 * wallet summary, listing deposits and making a deposit. getMoneyBag and depositMoney show loading
 * and hide it on either outcome. getDepositMoney runs without an indicator and only delivers its
 * list or error. Every result or error reaches the view only if getView() is non-null when the
 * reply arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.example.module_mine.api.WalletContract;
import com.example.module_mine.model.WalletApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<WalletContract.WalletView>
        implements WalletContract.Presenter {

    private WalletApiImpl model = new WalletApiImpl();

    @Override
    public void getMoneyBag(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        // Success arrives as a ResumeOrder and is delivered through onOrderLoaded.
        model.getMoneyBag(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onOrderLoaded(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    @Override
    public void getDepositMoney(Map<String, Object> params) {
        // No loading indicator here; the List<StoreDeposit> goes straight to onDepositListLoaded,
        // whether empty or not.
        model.getDepositMoney(params, new RequestCallback<List<StoreDeposit>>() {
            @Override
            public void onSuccess(List<StoreDeposit> data) {
                if (getView() != null) getView().onDepositListLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }

    @Override
    public void depositMoney(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // hideLoading runs before onTransferSuccess, so the indicator is cleared before the view
        // handles the result.
        model.depositMoney(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onTransferSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }
}
