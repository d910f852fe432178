/*
 * Receives results that the WeChat SDK delivers to this activity and turns them into user
 * feedback. A successful login hands its auth code to fetchAccessToken, whose callback passes the
 * token and openid to fetchUserInfo; fetchUserInfo then posts the profile as an EventMessage. A
 * parse failure in either step shows a toast through showLoginFailed. Share results show a toast
 * directly. Both network steps run asynchronously on OkHttp threads and continue after onResp has
 * called finish().
 */
package com.welnobex.aunt.wxapi;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.android.lib_common.R;
import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.lib_common.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent; handleIntent routes the incoming intent to
     * onReq or onResp.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Exceptions thrown by handleIntent are only printed.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent when the existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from the SDK are not handled; the activity just closes.
     */
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                finish();
                break;
        }
    }

    /**
     * Every path ends in finish(), either in a case that returns early or at the bottom, so the
     * activity does not wait for the token exchange started on success. The results of that
     * exchange arrive later through the EventBus or a failure toast. result picks a string
     * resource, but only the share branch displays it.
     */
    @Override
    public void onResp(BaseResp resp) {
        int result;

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        result = R.string.login_success;
                        // On success the response is a SendAuth.Resp whose one-time code is
                        // exchanged for tokens.
                        SendAuth.Resp re = (SendAuth.Resp) resp;
                        fetchAccessToken(re.code);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = R.string.login_cancel;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = R.string.login_deny;
                        finish();
                        return;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        result = R.string.login_unsupported;
                        finish();
                        return;
                    default:
                        result = R.string.login_unknown;
                        finish();
                        return;
                }

                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        result = R.string.share_success;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = R.string.share_cancel;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = R.string.share_deny;
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        result = R.string.share_unsupported;
                        break;
                    default:
                        result = R.string.share_unknown;
                        break;
                }
                ToastUtils.show(this, getString(result));
                break;
        }
        finish();
    }

    /**
     * Queues an asynchronous GET that exchanges the auth code for tokens, and its callback runs on
     * an OkHttp worker thread. The outer catch covers building the request, such as the
     * IllegalArgumentException that Request.Builder.url throws for a malformed URL.
     */
    private void fetchAccessToken(String code) {

        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(AppConfig.baseUrl + "/sns/oauth2/access_token?appid="
                            + "YOUR_WX_APP_ID" + "&secret="
                            + "YOUR_WX_APP_SECRET"
                            + "&code=" + code
                            + "&grant_type=authorization_code").build();
            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        // getString throws when a key is missing. A reply lacking any of openid,
                        // access_token, refresh_token or scope therefore lands in the catch and
                        // shows the failure toast.
                        String string = response.body().string();
                        JSONObject json = new JSONObject(string);
                        String openid = json.getString("openid");
                        String access_token = json.getString("access_token");
                        String refresh_token = json.getString("refresh_token");
                        String scope = json.getString("scope");
                        // Chains the second request with the new token and openid.
                        fetchUserInfo(access_token, openid);


                    } catch (Exception e) {
                        e.printStackTrace();
                        showLoginFailed();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the profile for the given token and openid, again asynchronously, and posts it on
     * the EventBus for the rest of the app.
     */
    private void fetchUserInfo(String access, String openid) {

        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(AppConfig.baseUrl + "/sns/userinfo?access_token="
                            + access + "&openid="
                            + openid).build();
            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        String string = response.body().string();
                        JSONObject json = new JSONObject(string);

                        // Required fields use getInt, getString and getJSONArray, which throw when
                        // the field is absent; unionid uses optString and becomes an empty string
                        // instead.
                        int sex = json.getInt("sex");
                        String openid_2 = json.getString("openid");
                        String nickname = json.getString("nickname");
                        String province = json.getString("province");
                        String city = json.getString("city");
                        String country = json.getString("country");
                        String headimgurl = json.getString("headimgurl");
                        JSONArray privilege = json.getJSONArray("privilege");
                        String unionid = json.optString("unionid");

                        // Subscribers recognise this message by the "getWXUserInfo" key;
                        // WxUserInfo takes sex as its last argument.
                        EventBus.getDefault().post(new EventMessage("getWXUserInfo", new WxUserInfo(openid_2, nickname, province, city,
                                country, headimgurl, privilege, unionid, sex)));

                    } catch (Exception e) {
                        e.printStackTrace();
                        showLoginFailed();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An error reply from WeChat ends the login here, so the user is told. */
    private void showLoginFailed() {
        // Called from OkHttp callback threads, so the toast is posted to the main thread. It uses
        // the application context, because onResp has normally finished this activity by then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(getApplicationContext(), getString(R.string.login_unknown));
            }
        });
    }
}
