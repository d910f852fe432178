/*
 * Fetches news with a network request to the "toutiao/index" endpoint, carrying the caller's
 * parameters. Each call gets its own wrapper callback, which forwards the result unchanged: the
 * ResumeOrder on success, or the error code and message on failure.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.NetClient;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.ApiRequest;

import java.util.Map;

public class NewsModelImpl extends BaseModel implements NewsContract.NewsModel {

    @Override
    public void fetchNews(Map<String, String> params, final RequestCallback<ResumeOrder> callback) {
        NetClient.with(new ApiRequest("toutiao/index"))
                .params(params)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        // No transformation or null check happens here. Whatever the client
                        // delivers goes straight to the caller.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callback.onError(errorCode, message);
                    }
                });
    }
}
