/*
 * Handles order requests: fetching an order, submitting a QR payment and requesting a goods gift,
 * each through an OrderApiImpl with results sent to the view. fetchOrder and giveGoods call
 * showLoading before sending; submitQrPay does not. Each callback touches the view only when
 * getView() is non-null.
 */
package com.example.module_study.presenter;

import com.example.android.lib_common.model.ResultList;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_study.contract.OrderContracts;
import com.example.module_study.model.OrderApiImpl;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.Map;

public class OrderPresenterImpl extends BasePresenter<OrderContracts.OrderView> implements OrderContracts.OrderPresenter {

    /**
     * Created with the presenter and used for all three requests.
     */
    private OrderApiImpl api = new OrderApiImpl();

    /**
     * Success hands the order to showOrder; failure calls hideLoading and then showError.
     */
    @Override
    public void fetchOrder(String orderId) {
        if (getView() != null) {
            getView().showLoading();
        }
        api.fetchOrder(orderId, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().showOrder(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The params map goes to the API unchanged, which sends it as a JSON body; the ResumeOrder
     * result goes to showQrPayResult.
     */
    @Override
    public void submitQrPay(Map<String, Object> params) {
        api.submitQrPay(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showQrPayResult(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Loading is shown before the request is sent, and both callbacks hide it; on success the
     * ResultList goes to showGiveResult.
     */
    @Override
    public void giveGoods(Map<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        api.giveGoods(params, new RequestCallback<ResultList>() {
            @Override
            public void onSuccess(ResultList data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showGiveResult(data);
                }
            }

            // Errors keep the request layer's code and message.
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }
}
