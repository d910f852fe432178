/*
 * Implements CashOutSetupContract.Api by putting the caller's string map as a JSON body on the
 * trade service's cash_out_setup path and relaying the ResumeOrder outcome to the callback.
 * setupCashOut and updateCashOutSetup build identical requests. What the server does therefore
 * depends only on the map's contents, not on which method is called. The class stores nothing
 * between calls.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutSetupContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class CashOutSetupApiImpl extends BaseModel implements CashOutSetupContract.Api {
    @Override
    public void setupCashOut(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PutRequest("/api/trade/v1/aunt/cash_out_setup/").body(GsonProvider.getGson().toJson(map)))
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

    /**
     * Identical to setupCashOut. Because the body comes straight from the map, a key the caller
     * leaves out is simply absent from the JSON rather than sent as null.
     */
    @Override
    public void updateCashOutSetup(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PutRequest("/api/trade/v1/aunt/cash_out_setup/").body(GsonProvider.getGson().toJson(map)))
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
