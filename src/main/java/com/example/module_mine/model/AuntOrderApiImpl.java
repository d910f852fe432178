/*
 * Fetches and updates an aunt's order on the ordercenter aorderaunt path. getOrder reads it with a
 * GET and returns an OrderInfo. updateOrderStatus writes to the same path with a PUT whose body is
 * the JSON form of the map. Both hand the server's result, or the error code and message, straight
 * to the caller's callback.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.AuntOrderContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class AuntOrderApiImpl extends BaseModel implements AuntOrderContract.Api {
    /**
     * The raw (Map) cast lets this Map<String, Object> reach params(), which elsewhere in these
     * classes is passed a Map<String, String>. As a result, the compiler no longer checks the
     * value types here.
     */
    @Override
    public void getOrder(Map<String, Object> map, final RequestCallback<OrderInfo> callback) {
        HttpManager.request(new GetRequest("/api/ordercenter/v1/aorderaunt/"))
                .params((Map) map).execute(new RequestCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status,errorMessage);
            }
        });
    }

    @Override
    public void updateOrderStatus(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PutRequest("/api/ordercenter/v1/aorderaunt/").body(GsonProvider.getGson().toJson(map)))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int status, String errorMessage) {
                        callback.onError(status,errorMessage);
                    }
                });
    }
}
