package com.example.android.model;

import com.example.android.contract.SplashContract;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class SplashRepository extends BaseModel implements SplashContract.Model {


    @Override
    public void getSplash(Map<String, String> map, RequestCallback<ResumeOrder> callBack) {
        // Each call sends a new request to splash/getSplash and hands success or failure to the
        // caller unchanged, with no caching or retry.
        HttpManager.request(new GetRequest("splash/getSplash"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {


                    @Override
                    public void onSuccess(ResumeOrder response) {
                        // callBack is called without a null check, so callers must pass one.
                        callBack.onSuccess(response);
                    }



                    @Override
                    public void onError(int code, String message) {
                        callBack.onError(code, message);
                    }
                });

    }
}
