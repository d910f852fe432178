/*
 * Declares the interfaces for listing all orders and updating one. getAllOrders' callback yields a
 * ResultList2, the type onOrderListLoaded takes; updateOrder yields a ResumeOrder, the type
 * onRefresh takes. Both presenter methods take object-valued maps, the same map type their Api
 * counterparts accept.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class OrderContract {

    public interface OrderView extends IView {

        void onOrderListLoaded(ResultList2 result);

        void onRefresh(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void getAllOrders(Map<String, Object> map);

        void updateOrder(Map<String, Object> map);
    }

    public interface Api extends IModel {

        void getAllOrders(Map<String, Object> map, RequestCallback<ResultList2> callback);

        void updateOrder(Map<String, Object> map, RequestCallback<ResumeOrder> callback);
    }
}
