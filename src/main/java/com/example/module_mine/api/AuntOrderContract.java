package com.example.module_mine.api;

import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Fetching an aunt order yields an OrderInfo and cancelling it yields a ResumeOrder. Both requests
 * take Object-valued maps.
 */
public class AuntOrderContract {

    public interface Callback extends BaseView {


        void onGetAuntOrder(OrderInfo result);

        /**
         * The public modifier is implicit on interface methods, so this declaration behaves
         * exactly like its sibling.
         */
        public void onCancelAuntOrder(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onGetAuntOrder(Map<String, Object> map);

        void onCancelAuntOrder(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void getAuntOrder(Map<String, Object> map, ResultCallback<OrderInfo> callback);

        void cancelAuntOrder(Map<String, Object> map, ResultCallback<ResumeOrder> callback);
    }
}
