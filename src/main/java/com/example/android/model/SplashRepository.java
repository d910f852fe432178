package com.example.android.model;

import com.example.android.contract.SplashContract;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.NetClient;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.callback.ResultCallback;
import com.huiteng.netexpand.request.ApiRequest;

import java.util.Map;

public class SplashRepository extends BaseModel implements SplashContract.Model {


    @Override
    public void getSplash(Map<String, String> map, ResultCallback<ResumeOrder> callBack) {
        // Each call sends a new request to splash/getSplash and hands success or failure to the
        // caller unchanged, with no caching or retry.
        NetClient.create(new ApiRequest("splash/getSplash"))
                .params(map)
                .execute(new ResultCallback<ResumeOrder>() {


                    @Override
                    public void onSuccess(ResumeOrder response) {
                        // callBack is called without a null check, so callers must pass one.
                        callBack.onSuccess(response);
                    }



                    @Override
                    public void onFailure(int code, String message) {
                        callBack.onFailure(code, message);
                    }
                });

    }
}
