/*
 * Implements PayContract.Api with the payment calls for the wx and alipay paths of the trade
 * service. Each channel has two calls on its to_pay path. A GET with the map as params is answered
 * with a WechatPayInfo. A POST with the map as JSON is answered with a ResumeOrder. getPayMethods
 * reads the list of SelectItem entries from pay_method. Every method forwards the result, or the
 * error status and message, to its callback unchanged. No state is shared, so the order of calls
 * rests with the caller.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.SelectItem;
import com.example.android.lib_common.model.WechatPayInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.util.GsonProvider;
import com.example.module_mine.api.PayContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.List;
import java.util.Map;

public class PayApiImpl extends BaseModel implements PayContract.Api {
    /**
     * GET on the wx to_pay path; the raw (Map) cast lets the Map<String, Object> reach params().
     */
    @Override
    public void wxToPay(Map<String, Object> map, final RequestCallback<WechatPayInfo> callback) {
            HttpManager.request(new GetRequest("/api/trade/v1/wx/aunt/to_pay/"))
                    .params((Map) map).execute(new RequestCallback<WechatPayInfo>() {
                @Override
                public void onSuccess(WechatPayInfo result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int status, String errorMessage) {
                    callback.onError(status, errorMessage);
                }
            });
    }

    /**
     * Mirrors wxToPay on the alipay path and, like it, returns a WechatPayInfo, so both channels
     * share one result type.
     */
    @Override
    public void alipayToPay(Map<String, Object> map, final RequestCallback<WechatPayInfo> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/alipay/aunt/to_pay/"))
                .params((Map) map).execute(new RequestCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status, errorMessage);
            }
        });
    }

    /**
     * POSTs to the same wx to_pay path that wxToPay reads with a GET. Here the string map is
     * serialized as JSON with each value quoted, e.g. {"k":"1"}.
     */
    @Override
    public void wxPay(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/wx/aunt/to_pay/").body(GsonProvider.getGson().toJson(map)))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int status, String errorMessage) {
                        callback.onError(status, errorMessage);
                    }
                });
    }

    @Override
    public void alipayPay(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/alipay/aunt/to_pay/").body(GsonProvider.getGson().toJson(map)))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int status, String errorMessage) {
                        callback.onError(status, errorMessage);
                    }
                });
    }

    /**
     * Takes no parameters, so the request carries neither params nor a body. The callback receives
     * the List<SelectItem> as the server returns it.
     */
    @Override
    public void getPayMethods(final RequestCallback<List<SelectItem>> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/aunt/pay_method/"))
                .execute(new RequestCallback<List<SelectItem>>() {
                    @Override
                    public void onSuccess(List<SelectItem> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(int status, String errorMessage) {
                        callback.onError(status, errorMessage);
                    }
                });
    }
}
