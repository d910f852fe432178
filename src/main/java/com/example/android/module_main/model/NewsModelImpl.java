package com.example.android.module_main.model;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.module_main.contract.NewsContract;
import com.huiteng.netexpand.NetExpand;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.mvp.BaseModel;
import com.huiteng.netexpand.request.ApiRequest;

import java.util.Map;

public class NewsModelImpl extends BaseModel implements NewsContract.NewsModel {
    @Override
    public void requestNews(Map<String, String> params, final RequestCallback<ResumeOrder> listener) {
        // Sends params as given to toutiao/index. Success and error pass to listener unchanged,
        // and a null listener fails only when the response arrives.
        NetExpand.with(new ApiRequest("toutiao/index"))
                .params(params)
                .enqueue(new RequestCallback<ResumeOrder>() {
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
