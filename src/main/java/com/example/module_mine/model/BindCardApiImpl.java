/*
 * Lists and removes the aunt's bank cards on the trade service. bindCard reads the card list with
 * a GET on bind_card and returns a CardListBean. unbindCard posts a JSON body built from the map
 * to unbind_card. Both relay the outcome to the caller's callback unchanged and keep no state.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.BindCardContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class BindCardApiImpl extends BaseModel implements BindCardContract.Api {
    /**
     * A read rather than a write: a GET with the map passed to params(), whose result type is
     * CardListBean instead of ResumeOrder.
     */
    @Override
    public void bindCard(Map<String, String> map, final RequestCallback<CardListBean> callback) {
        HttpManager.request(new GetRequest("/api/trade/v1/aunt/bind_card/"))
                .params(map).execute(new RequestCallback<CardListBean>() {
            @Override
            public void onSuccess(CardListBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status, errorMessage);
            }
        });
    }

    /**
     * Because the map is a Map<String, Object>, a numeric id reaches the body as a JSON number: 7
     * becomes {"id":7}, not {"id":"7"}.
     */
    @Override
    public void unbindCard(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/trade/v1/aunt/unbind_card/").body(GsonProvider.getGson().toJson(map)))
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
