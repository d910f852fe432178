/*
 * Sends order requests with HttpManager: fetching an order and submitting a QR payment as POST
 * requests, and requesting a goods gift as a GET with query parameters. Every method passes the
 * request layer's success or error to the caller's callback unchanged.
 */
package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResultList;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.util.GsonProvider;
import com.example.module_study.contract.OrderContracts;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

public class OrderApiImpl extends BaseModel implements OrderContracts.OrderApi {

    /**
     * The id itself is the request body, with no JSON wrapping, unlike submitQrPay, which
     * serialises a map; id "A1" is sent as the plain text A1.
     */
    @Override
    public void fetchOrder(String id, RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/ordercenter/v1/aorderaunt/")
                .body(id))
                .execute(new RequestCallback<ResumeOrder>() {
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
     * Gson writes params as a JSON object body, so a map of a to 1 becomes {"a":1}.
     */
    @Override
    public void submitQrPay(Map<String, Object> params, RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/ordercenter/v1/aorderqrpayaunt/")
                .body(GsonProvider.getGson().toJson(params)))
                .execute(new RequestCallback<ResumeOrder>() {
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
     * The cast changes only the static type: values in params are passed as they are, so each must
     * already be a String.
     */
    @Override
    public void giveGoods(Map<String, Object> params, RequestCallback<ResultList> callback) {
        // the request API takes string-valued query parameters
        HttpManager.request(new GetRequest("/api/goods/v1/app_goods_give/"))
                .params((Map<String, String>) (Map) params)
                .execute(new RequestCallback<ResultList>() {
                    @Override
                    public void onSuccess(ResultList data) {
                        callback.onSuccess(data);
                    }

                    // Failures reach the caller with the request layer's own code and message.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }
}
