/*
 * Requests a withdrawal by posting the caller's map as JSON to the trade service's cash_out path.
 * The ResumeOrder result, or the error status and message, is passed on to the callback.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class CashOutApiImpl extends BaseModel implements CashOutContract.Api {
    /**
     * Values keep their Java types in the body. An amount given as the Double 100.5 is written as
     * the number 100.5, while the String "100.5" would be written in quotes.
     */
    @Override
    public void cashOut(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/cash_out/")
                .body(GsonProvider.getGson().toJson(map)))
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
