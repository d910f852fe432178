/*
 * Sends the three login requests to the server. Each method serializes the request map to JSON
 * with the shared Gson instance and posts it to its own endpoint through HttpManager. It then
 * forwards the parsed ResumeOrder, or the error code and message, unchanged to the caller's
 * callback. No state is kept between calls.
 */
package com.example.module_login.model;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_login.contract.LoginContract;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.HttpRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class LoginModelImpl extends BaseModel implements LoginContract.LoginModel {
    @Override
    public void loginJgVerify(Map<String, String> body, final RequestCallback<ResumeOrder> callback) {
        // The map becomes a flat JSON object; for example a single token entry gives a one-field
        // object, and an empty map posts an empty object.
        HttpRequest request = new PostRequest("/api/perm/v1/jgverify/")
                .body(GsonProvider.getGson().toJson(body));
        // The inner callback only relays, so success and failure reach the caller on whatever
        // thread HttpManager delivers them.
        HttpManager.request(request).execute(new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void loginAunt(Map<String, String> body, final RequestCallback<ResumeOrder> callback) {
        // Shared by the WeChat path and the one-tap path; the body's vtype entry distinguishes
        // them in the request.
        HttpRequest request = new PostRequest("/api/perm/v1/aunt/login/")
                .body(GsonProvider.getGson().toJson(body));
        HttpManager.request(request).execute(new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void loginShortCode(Map<String, String> body, final RequestCallback<ResumeOrder> callback) {
        // Same pattern as the other two methods; only the endpoint differs.
        HttpRequest request = new PostRequest("/api/perm/v1/shortcode/")
                .body(GsonProvider.getGson().toJson(body));
        HttpManager.request(request).execute(new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
