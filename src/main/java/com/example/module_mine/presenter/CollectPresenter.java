/*
 * Loads order details and submits order status changes through AuntOrderApiImpl for an
 * AuntOrderContract view. Both requests follow one pattern: showLoading before the call, then on
 * success or error hideLoading followed by the result method or showError. Each of those view
 * calls is guarded by a null check on getView() made when the reply arrives. The two methods share
 * only the model instance, and nothing here enforces an order between them.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.AuntOrderContract;
import com.example.module_mine.model.AuntOrderApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CollectPresenter extends BasePresenter<AuntOrderContract.AuntOrderView>
        implements AuntOrderContract.Presenter {

    private AuntOrderApiImpl model = new AuntOrderApiImpl();

    @Override
    public void getOrder(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // The reply is an OrderInfo and goes to showOrderDetail once loading is hidden.
        model.getOrder(params, new RequestCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrderDetail(data);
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
    public void updateOrderStatus(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // Unlike getOrder, a status change returns a ResumeOrder and is reported through
        // onOrderChanged. hideLoading runs first, so the indicator is gone before the view reacts.
        model.updateOrderStatus(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onOrderChanged(data);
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
