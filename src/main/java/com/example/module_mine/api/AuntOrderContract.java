/*
 * Declares the interfaces for fetching an order and updating its status. The two Api methods
 * deliver different types through their callbacks, OrderInfo for getOrder and ResumeOrder for
 * updateOrderStatus, which are the parameter types of showOrderDetail and onOrderChanged
 * respectively.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class AuntOrderContract {

    public interface AuntOrderView extends IView {


        void showOrderDetail(OrderInfo result);

        public void onOrderChanged(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void getOrder(Map<String, Object> map);

        void updateOrderStatus(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void getOrder(Map<String, Object> map, RequestCallback<OrderInfo> callback);

        void updateOrderStatus(Map<String, Object> map, RequestCallback<ResumeOrder> callback);
    }
}
