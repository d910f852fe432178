/*
 * Implements BankCardContract.Api for the trade service's card and cash-out settings. Each of the
 * four methods turns the string map into a JSON body with the shared Gson instance, sends it, and
 * relays the ResumeOrder result or error to the caller. setupCashOut and updateCashOutSetup send
 * the same PUT to cash_out_setup. bindCard and rebindCard send the same POST to bind_card. Within
 * each pair the two methods differ only in name, so any distinction between setup and update, or
 * between bind and rebind, has to come from the map the caller builds.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.BankCardContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

/**
 * 绑定提现设置实现类
 */
public class BankCardApiImpl extends BaseModel implements BankCardContract.Api {
    /**
     * A map holding k→"1" becomes the body {"k":"1"}; because the map is a Map<String, String>,
     * every value is written as a quoted JSON string.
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

    /**
     * Posts to bind_card; an empty map still produces a request, with the body {}.
     */
    @Override
    public void bindCard(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/bind_card/")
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

    /**
     * Sends exactly what bindCard sends for the same map.
     */
    @Override
    public void rebindCard(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/bind_card/")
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
