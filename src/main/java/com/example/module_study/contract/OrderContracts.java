/*
 * Declares the presenter, view and API interfaces for fetching an order, submitting a QR payment
 * and requesting a goods gift. Results travel from API callback to presenter to view.
 */
package com.example.module_study.contract;

import com.example.android.lib_common.model.ResultList;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;

import java.util.Map;

public class OrderContracts {

    /**
     * Calls start requests and return at once; the view gets the outcome later.
     */
    public interface OrderPresenter extends IPresenter {
        void fetchOrder(String orderId);
        void submitQrPay(Map<String, Object> params);
        void giveGoods(Map<String, Object> params);
    }

    /**
     * Order and QR-pay results share the ResumeOrder type, while the gift result is a ResultList.
     */
    public interface OrderView extends IView {
        void showOrder(ResumeOrder order);
        void showQrPayResult(ResumeOrder order);
        void showGiveResult(ResultList list);
    }

    public interface OrderApi extends IModel {
        void fetchOrder(String orderId, RequestCallback<ResumeOrder> callback);
        void submitQrPay(Map<String, Object> params, RequestCallback<ResumeOrder> callback);
        void giveGoods(Map<String, Object> params, RequestCallback<ResultList> callback);
    }
}
