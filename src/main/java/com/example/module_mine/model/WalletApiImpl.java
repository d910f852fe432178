/*
 * Implements WalletContract.Api with the aunt's wallet calls on the trade service. getMoneyBag and
 * getDepositMoney are GETs that send the map through params(); they return a ResumeOrder and a
 * List<StoreDeposit> respectively. depositMoney POSTs the JSON form of its map to the same
 * deposit_money path that getDepositMoney reads. Each method passes the outcome to the callback
 * unchanged, and nothing is kept between calls.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.huiteng.netexpand.util.GsonProvider;
import com.example.module_mine.api.WalletContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.List;
import java.util.Map;

public class WalletApiImpl extends BaseModel implements WalletContract.Api {
    /**
     * The map is already a Map<String, String>, so it goes to params() with no cast.
     */
    @Override
    public void getMoneyBag(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/aunt/moneybag/"))
                .params(map).execute(new RequestCallback<ResumeOrder>() {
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
     * The result is a List<StoreDeposit> handed over as received. The raw (Map) cast lets the
     * Map<String, Object> through to params().
     */
    @Override
    public void getDepositMoney(Map<String, Object> map, final RequestCallback<List<StoreDeposit>> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/aunt/deposit_money/"))
                .params((Map) map).execute(new RequestCallback<List<StoreDeposit>>() {
            @Override
            public void onSuccess(List<StoreDeposit> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status, errorMessage);
            }
        });
    }

    /**
     * An amount given as the Integer 500 is written as {"amount":500}, a JSON number. The same key
     * holding the String "500" would be written quoted.
     */
    @Override
    public void depositMoney(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/deposit_money/")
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
