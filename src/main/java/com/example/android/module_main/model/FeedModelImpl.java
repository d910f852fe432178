/*
 * Feed model that sends a GET request to the toutiao/index path with the caller's parameters and
 * hands the outcome to the caller's callback unchanged.
 */
package com.example.android.module_main.model;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.module_main.contract.FeedContract;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class FeedModelImpl extends BaseModel implements FeedContract.FeedModel {

    @Override
    public void requestFeed(Map<String, String> params, final RequestCallback<ResumeOrder> listener) {
        // The inner callback only forwards: success passes the parsed ResumeOrder through and
        // failure passes code and message through, so all handling lives in the caller's callback;
        // listener must be non-null, since both branches call it without a check.
        HttpManager.request(new GetRequest("toutiao/index"))
                .params(params)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(int code, String message) {
                        listener.onError(code, message);
                    }
                });
    }
}
