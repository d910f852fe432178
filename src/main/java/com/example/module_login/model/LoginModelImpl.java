package com.example.module_login.model;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_login.contract.LoginContract;
import com.huiteng.netexpand.RequestManager;
import com.huiteng.netexpand.base.BaseModelImpl;
import com.huiteng.netexpand.callback.ResponseCallback;
import com.huiteng.netexpand.request.ApiRequest;
import com.huiteng.netexpand.utils.GsonHelper;

import java.util.Map;

/**
 * Sends each login body as JSON to its own endpoint and passes the result through unchanged; no
 * method checks the body, so an empty map is still sent.
 */
public class LoginModelImpl extends BaseModelImpl implements LoginContract.LoginModel {
    @Override
    public void loginJgVerify(Map<String, String> body, final ResponseCallback<ResumeOrder> callback) {
        // The map is serialised as given, so {"token": "abc"} becomes that JSON object; key names
        // must match what the endpoint expects.
        ApiRequest request = new ApiRequest("/api/perm/v1/jgverify/")
                .setBody(GsonHelper.getInstance().toJson(body));
        // enqueue returns at once and the callback runs later, so the result is never ready when
        // this method returns; success data and failure code and message are forwarded untouched.
        RequestManager.execute(request).enqueue(new ResponseCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    @Override
    public void loginAunt(Map<String, String> body, final ResponseCallback<ResumeOrder> callback) {
        ApiRequest request = new ApiRequest("/api/perm/v1/aunt/login/")
                .setBody(GsonHelper.getInstance().toJson(body));
        RequestManager.execute(request).enqueue(new ResponseCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    @Override
    public void loginShortCode(Map<String, String> body, final ResponseCallback<ResumeOrder> callback) {
        ApiRequest request = new ApiRequest("/api/perm/v1/shortcode/")
                .setBody(GsonHelper.getInstance().toJson(body));
        RequestManager.execute(request).enqueue(new ResponseCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
