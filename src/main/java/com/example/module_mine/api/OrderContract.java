package com.example.module_mine.api;

import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Both order requests take Object-valued maps, so non-string parameters can be passed without
 * converting them.
 */
public class OrderContract {

    public interface OrderView extends BaseView {

        /**
         * The order list arrives as ResultList2, while cancellation returns a ResumeOrder.
         */
        void onGetOrders(ResultList2 result);

        void onCancelOrder(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onGetOrders(Map<String, Object> map);

        void onCancelOrder(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void getOrders(Map<String, Object> map, ResultCallback<ResultList2> callback);

        void cancelOrder(Map<String, Object> map, ResultCallback<ResumeOrder> callback);
    }
}
