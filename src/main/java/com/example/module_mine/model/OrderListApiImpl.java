/*
 * Backs OrderContract.Api with two calls. The first reads all of the aunt's orders from
 * aorderauntall, returned as a ResultList2. The second PUTs the JSON form of the map to
 * aorderaunt. Both methods forward success and failure to the caller's callback without change.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.OrderContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class OrderListApiImpl extends BaseModel implements OrderContract.Api {
    /**
     * The raw (Map) cast is what lets a Map<String, Object> reach params(). Which orders come back
     * depends only on what the map's entries ask of the server.
     */
    @Override
    public void getAllOrders(Map<String, Object> map, final RequestCallback<ResultList2> callback) {
        HttpManager.request(new GetRequest("/api/ordercenter/v1/aorderauntall/"))
                .params((Map) map).execute(new RequestCallback<ResultList2>() {
            @Override
            public void onSuccess(ResultList2 result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status,errorMessage);
            }
        });
    }

    /**
     * Sends the same PUT as AuntOrderApiImpl.updateOrderStatus for the same map.
     */
    @Override
    public void updateOrder(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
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
