/*
 * Lists orders and updates an order through OrderListApiImpl for an OrderContract.OrderView.
 * getAllOrders runs without a loading indicator and delivers a ResultList2 to onOrderListLoaded.
 * updateOrder shows loading, hides it on either outcome and reports success through onRefresh.
 * Failures go to showError, and each view call is skipped if getView() is null when the reply
 * arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.OrderContract;
import com.example.module_mine.model.OrderListApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class WalletPresenter extends BasePresenter<OrderContract.OrderView>
        implements OrderContract.Presenter {

    private OrderListApiImpl model = new OrderListApiImpl();

    @Override
    public void getAllOrders(Map<String, Object> params) {
        // The ResultList2 goes straight to the view, with no showLoading or hideLoading around the
        // request.
        model.getAllOrders(params, new RequestCallback<ResultList2>() {
            @Override
            public void onSuccess(ResultList2 data) {
                if (getView() != null) getView().onOrderListLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }

    @Override
    public void updateOrder(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // Success calls onRefresh with the returned ResumeOrder; the presenter does not call
        // getAllOrders itself afterwards.
        model.updateOrder(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onRefresh(data);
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
