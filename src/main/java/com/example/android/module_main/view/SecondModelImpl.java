/*
 * Sends a GET request to the "toutiao/index" endpoint with the caller's parameters. It relays the
 * outcome to the caller's callback unchanged: the ResumeOrder on success, or the error code and
 * message on failure.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class SecondModelImpl extends BaseModel implements SecondContract.SecondModel {

    @Override
    public void fetchData(Map<String, String> params, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("toutiao/index"))
                .params(params)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        // Passed on as received, with no null check.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callback.onError(errorCode, message);
                    }
                });
    }
}
