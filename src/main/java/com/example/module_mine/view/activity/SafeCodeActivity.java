/*
 * Screen where the user types a code before changing the linked phone or WeChat account. The
 * confirm button stays dimmed and disabled until the code field holds at least one character. The
 * launch type passed through start() is read in initData. On click it decides whether to open
 * UpdatePhoneActivity or send a WeChat authorization request. When a "getWXUserInfo" EventMessage
 * arrives on the main thread, the screen builds a parameter map from the user info and closes
 * itself. It then clears the bound-WeChat flag in UserPrefs and posts "unBindWx", which makes
 * SafetyVerificationActivity finish as well.
 */
package com.example.module_mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class SafeCodeActivity extends BaseActivity {

    @BindView(R2.id.tv_phone_prompt)
    TextView tvPhonePrompt;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.bt_sure)
    Button btSure;
    /**
     * Launch type read from the "type" extra. Only "updatePhone" and "updateWx" trigger an action
     * on click; a non-matching string leaves the click with no effect.
     */
    private String actionType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("输入验证码");
        actionType = getIntent().getStringExtra("type");
        // Starts at 40% opacity and disabled. Only the text watcher below turns it on, so these
        // values must match its empty-field branch.
        btSure.setAlpha(0.4f);
        btSure.setEnabled(false);
    }

    @Override
    protected void initView() {
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (actionType) {
                    case "updatePhone":
                        openActivity(UpdatePhoneActivity.class);
                        break;
                    case "updateWx":
                        requestWxAuth();
                        break;
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the field is non-empty. Typing one character
                // gives alpha 1.0 and enabled; deleting back to zero characters restores 0.4 and
                // disabled.
                if (s.length() > 0) {
                    btSure.setAlpha(1.0f);
                    btSure.setEnabled(true);
                } else {
                    btSure.setAlpha(0.4f);
                    btSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates a WeChat API handle and, only if the WeChat app is installed, sends a SendAuth
     * request with user-info scope. Otherwise a toast tells the user to use phone login. The
     * WeChat user info is handled separately in onWxUserInfoEvent when the "getWXUserInfo" event
     * arrives.
     */
    private void requestWxAuth() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        } else {
            ToastUtils.show(context, "未安装微信，请使用手机登录");
        }
    }

    /**
     * Runs on the main thread for each posted EventMessage. Only "getWXUserInfo" is handled, and
     * its data must be a WxUserInfo or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onWxUserInfoEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "getWXUserInfo":
                WxUserInfo wxUserInfo = (WxUserInfo) event.getData();
                Map<String, String> params = new HashMap<>();
                params.put("vtype", "wechat");
                params.put("openid_app", wxUserInfo.getOpenid());
                params.put("unionid", wxUserInfo.getUnionid());
                params.put("nick_name", wxUserInfo.getNickname());
                // Falls back to the literal text "null" when no registration id is available, so
                // this key never maps to a null value.
                params.put("registration_id", JPushInterface.getRegistrationID(context) == null ? "null" : JPushInterface.getRegistrationID(context));
                // The screen finishes first; then the local bound flag is cleared and "unBindWx"
                // is posted so the verification screen below also closes.
                finish();
                UserPrefs.getInstance().setBindWx(false);
                EventBus.getDefault().post(new EventMessage("unBindWx"));
                break;
        }
    }

    /**
     * Single entry point: it puts actionType under the same "type" key that initData reads.
     */
    public static void start(Context context, String actionType) {
        Intent intent = new Intent(context, SafeCodeActivity.class);
        intent.putExtra("type", actionType);
        context.startActivity(intent);
    }
}
