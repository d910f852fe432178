/*
 * Fetches splash data with a GET request to splash/getSplash, sending the caller's map as request
 * parameters.
 */
package com.example.android.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class SplashModelImpl extends BaseModel implements SplashContract.SplashModel {

    @Override
    public void requestSplash(Map<String, String> map, RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("splash/getSplash"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {

                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
    }
}
