/*
 * Implements CashOutSettingsContract.Api with two methods that send the same request: a PUT to
 * cash_out_setup whose body is the JSON form of the caller's string map. The result, or the error
 * status and message, is forwarded unchanged to the callback, and no state is kept. For the same
 * map, the requests match those of BankCardApiImpl and CashOutSetupApiImpl.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.CashOutSettingsContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class CashOutSettingsApiImpl extends BaseModel implements CashOutSettingsContract.Api {
    /**
     * Gson writes the map as one JSON object, so a map holding a→"1" and b→"2" becomes
     * {"a":"1","b":"2"}. A null map would be written as the text null.
     */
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
