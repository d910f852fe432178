/*
 * Phone login screen driven by a LoginPresenterImpl: clicks ask it for a text code or a login, and
 * its callbacks answer through the LoginView methods. launch passes the WeChat identifiers and the
 * model as extras. initData reads them, and initView picks the wording from the model. A code sent
 * successfully starts a 60-second countdown that locks the code label. A login success is handed
 * to LoginActivity, and errors hide the loading state and show the server's message. The WeChat
 * button instead sends an authorization request and closes the screen.
 */
package com.example.module_login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_login.R;
import com.example.module_login.R2;
import com.example.module_login.contract.LoginContract;
import com.example.module_login.presenter.LoginPresenterImpl;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone number login: the code is sent through /api/perm/v1/shortcode/, then phone and code log in
 * with vtype "phone". Model 1 uses the binding wording; WeChat identifiers given by the caller are
 * sent with the login.
 */
public class LoginPhoneActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Package-private so the generated view bindings, the bind screen's included, can assign them
     * directly.
     */
    @BindView(R2.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R2.id.iv_login_bg)
    ImageView ivLoginBg;
    @BindView(R2.id.iv_close_login)
    ImageView ivCloseLogin;
    @BindView(R2.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R2.id.et_login_code)
    ClearEditText etLoginCode;
    @BindView(R2.id.tv_code_time)
    TextView tvCodeTime;
    @BindView(R2.id.bt_login)
    Button btLogin;
    @BindView(R2.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.linearLayout1)
    LinearLayout linearLayout1;

    /**
     * Taken from the launching intent; a non-empty openid makes login() send all three with the
     * phone.
     */
    private String openid;
    private String unionid;
    private String nickName;
    /**
     * 1 selects the binding wording; an intent without the extra gives 0, the login wording.
     */
    private int model;
    /**
     * At most one live countdown: it is replaced on every sent code and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    public static void launch(Context context, String openid, String unionid, String nickName, int model) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(toolbarLogin, false)
                .transparentBar()
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hides the toolbar inherited from the base screen; this layout's own toolbarLogin is the
        // one given to ImmersionBar.
        toolbar.setVisibility(View.GONE);
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        nickName = getIntent().getStringExtra("nickName");
        model = getIntent().getIntExtra("model", 0);
    }

    @Override
    protected void initView() {
        // 1:绑定 其它:登录
        if (model == 1) {
            tvTitle.setText("绑定手机号");
            btLogin.setText("绑定");
        } else {
            tvTitle.setText("手机号登录");
            btLogin.setText("登录");
        }
    }

    @OnClick({R2.id.iv_close_login, R2.id.tv_code_time, R2.id.bt_login, R2.id.iv_wx_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close_login) {
            finish();
        } else if (id == R.id.tv_code_time) {
            // Only the trimmed phone is sent, and nothing here checks it, so an empty field is
            // sent as an empty string.
            Map<String, String> body = new HashMap<>();
            body.put("phone", etLoginPhone.getText().toString().trim());
            ((LoginPresenterImpl) presenter).loginShortCode(body);
        } else if (id == R.id.bt_login) {
            login();
        } else if (id == R.id.iv_wx_login) {
            // The WeChat answer goes to LoginActivity, which logs in with it.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            // Without WeChat the screen stays open and shows a hint instead.
            if (wxapi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                wxapi.sendReq(req);
                finish();
            } else {
                ToastUtils.show(context, "未安装微信，请使用手机登录");
            }
        }
    }

    /** Logs in with the phone and its code, with the WeChat identifiers when the caller gave them. */
    void login() {
        Map<String, String> body = new HashMap<>();
        body.put("phone", etLoginPhone.getText().toString().trim());
        body.put("code", etLoginCode.getText().toString().trim());
        body.put("vtype", "phone");
        // A null or empty openid means a plain phone login with no WeChat keys; otherwise unionid
        // and nick_name are put even if they are null.
        if (openid != null && !openid.isEmpty()) {
            body.put("openid_app", openid);
            body.put("unionid", unionid);
            body.put("nick_name", nickName);
        }
        // The key is always present: a missing JPush id is sent as the text null.
        body.put("registration_id", JPushInterface.getRegistrationID(context) == null ? "null" : JPushInterface.getRegistrationID(context));
        ((LoginPresenterImpl) presenter).loginAunt(body);
    }

    @Override
    public void onShortCodeLoginSuccess(ResumeOrder resumeOrder) {
        ToastUtils.show(context, "已发送短信验证码，请注意查收");
        // Cancelling first keeps an older timer from writing to the label alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: the first tick arrives with about 60000 ms left, and round(60.0) - 1
                // gives 59. The tick near 1000 ms left gives 0, so the label runs from about 59
                // down to 0.
                int second = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
                tvCodeTime.setText(String.valueOf(second) + "秒后重新获取");
                // The label is unclickable during the countdown so no new code can be requested;
                // onFinish makes it clickable again.
                tvCodeTime.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCodeTime.setText("获取验证码");
                tvCodeTime.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onAuntLoginSuccess(ResumeOrder resumeOrder) {
        LoginActivity.saveSessionAndNavigate(this, resumeOrder);
    }

    @Override
    public void onJgVerifySuccess(ResumeOrder resumeOrder) {

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Any failure, for a code or a login, ends the loading state and shows the server's
        // message.
        hideLoading();
        ToastUtils.show(context, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching the label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
