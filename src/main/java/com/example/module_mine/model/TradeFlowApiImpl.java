/*
 * Fetches the aunt's transaction records as a TransactionPage with a GET on trade_flow. The
 * caller's map goes through params(), and the result or error is forwarded to the callback. The
 * class implements AddressContract.Api, whose getTradeFlow method this overrides.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.TransactionPage;
import com.example.module_mine.api.AddressContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class TradeFlowApiImpl extends BaseModel implements AddressContract.Api {
    /**
     * The raw (Map) cast lets the Map<String, Object> reach params().
     */
    @Override
    public void getTradeFlow(Map<String, Object> map, final RequestCallback<TransactionPage> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/aunt/trade_flow/"))
                .params((Map) map).execute(new RequestCallback<TransactionPage>() {
            @Override
            public void onSuccess(TransactionPage result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status, errorMessage);
            }
        });
    }
}
