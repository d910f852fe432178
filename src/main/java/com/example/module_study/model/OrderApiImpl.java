package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResultList;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.GsonUtils;
import com.example.module_study.contract.OrderContracts;
import com.huiteng.netexpand.NetClient;
import com.huiteng.netexpand.callback.NetCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

/**
 * Network model for orders. Every callback is forwarded with its data or error code unchanged.
 */
public class OrderApiImpl extends BaseModel implements OrderContracts.OrderApi {

    @Override
    public void fetchOrder(String id, NetCallback<ResumeOrder> callback) {
        // The body is the id string exactly as passed. It is not JSON-encoded like the map-based
        // posts in this class.
        NetClient.request(new PostRequest("/api/ordercenter/v1/aorderaunt/")
                .body(id))
                .enqueue(new NetCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void submitQrPay(Map<String, Object> params, NetCallback<ResumeOrder> callback) {
        // Posted as a JSON body built from the map. The payment result is parsed as a ResumeOrder.
        NetClient.request(new PostRequest("/api/ordercenter/v1/aorderqrpayaunt/")
                .body(GsonUtils.getGson().toJson(params)))
                .enqueue(new NetCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * The raw cast only relabels the map and converts nothing. Every value must already be a
     * String when it reaches addParams.
     */
    @Override
    public void giveGoods(Map<String, Object> params, NetCallback<ResultList> callback) {
        // the request API takes string-valued query parameters
        NetClient.request(new GetRequest("/api/goods/v1/app_goods_give/"))
                .addParams((Map<String, String>) (Map) params)
                .enqueue(new NetCallback<ResultList>() {
                    @Override
                    public void onSuccess(ResultList data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }
}
