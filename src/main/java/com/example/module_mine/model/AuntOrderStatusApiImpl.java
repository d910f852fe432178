/*
 * Implements AccountContract.Api with three GET calls on the ordercenter service, one each for the
 * auntstart, auntend and auntserver paths. Each sends the caller's string map through params() and
 * forwards the ResumeOrder result, or the status and message of a failure, to the callback
 * unchanged. The class holds no fields, so starting and ending an order are independent requests.
 * Any ordering between them rests with the caller and the server.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.AccountContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class AuntOrderStatusApiImpl extends BaseModel implements AccountContract.Api {


    /**
     * Uses a GET on auntstart; the map values are already strings, so no cast is needed before
     * params().
     */
    @Override
    public void startAuntOrder(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntstart/"))
                .params(map).execute(new RequestCallback<ResumeOrder>() {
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

    @Override
    public void endAuntOrder(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntend/"))
                .params(map).execute(new RequestCallback<ResumeOrder>() {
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

    /**
     * Reads from the auntserver path in the same way, returning a ResumeOrder rather than a
     * dedicated type.
     */
    @Override
    public void getAuntServer(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntserver/"))
                .params(map).execute(new RequestCallback<ResumeOrder>() {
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
