/*
 * Implements UserApi.Request as three network calls that keep no state. Each builds one request,
 * runs it through HttpManager and passes the ResumeOrder result, or the error status and message,
 * to the caller's callback unchanged. load and save send their string map through params() on GET
 * requests. delete turns its map into JSON with the shared Gson instance and posts it. Because
 * nothing is stored between calls, the methods may be called in any order.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.UserApi;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

/**
 * 保姆信息实现类
 */

public class AuntInfoApiImpl extends BaseModel implements UserApi.Request {

    /**
     * Reads from the auntinfo access path with a GET, handing the caller's map to params() as
     * given.
     */
    @Override
    public void load(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/auntinfo/v1/access/"))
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
     * Sends a GET to the utils bank_name path, passing the map through params() and relaying the
     * ResumeOrder result.
     */
    @Override
    public void save(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/utils/v1/bank_name/"))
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
     * Posts the map as a JSON body: a map holding id→3 becomes {"id":3}, because Gson writes an
     * Integer value as a JSON number, not a quoted string.
     */
    @Override
    public void delete(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/bind_card/").body(GsonProvider.getGson().toJson(map)))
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
}
