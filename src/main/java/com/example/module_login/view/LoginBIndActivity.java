package com.example.module_login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_login.R;
import com.example.module_login.R2;
import com.example.module_login.contract.LoginContract;
import com.example.module_login.presenter.LoginPresenterImpl;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Binding after the server answered 40820/40821: a phone and its code are sent with the WeChat
 * identifiers given by the caller (vtype "phone"), which binds them and logs in.
 */
public class LoginBIndActivity extends BaseActivity implements LoginContract.LoginView {

    @BindView(R2.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R2.id.iv_close_login)
    ImageView ivCloseLogin;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R2.id.et_login_code)
    ClearEditText etLoginCode;
    @BindView(R2.id.tv_code_time)
    TextView tvCodeTime;
    @BindView(R2.id.bt_bind)
    Button btBind;

    private String openid;
    private String unionid;
    private String nickName;
    private String phone;
    private CountDownTimer countDownTimer;

    public static void launch(Context context, String openid, String unionid, String nickName, String phone) {
        Intent intent = new Intent(context, LoginBIndActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind;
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
        toolbar.setVisibility(View.GONE);
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        nickName = getIntent().getStringExtra("nickName");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定手机号");
        etLoginPhone.setHint(phone);
    }

    @OnClick({R2.id.iv_close_login, R2.id.tv_code_time, R2.id.bt_bind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close_login) {
            finish();
        } else if (id == R.id.tv_code_time) {
            Map<String, String> body = new HashMap<>();
            body.put("phone", etLoginPhone.getText().toString().trim());
            ((LoginPresenterImpl) presenter).loginShortCode(body);
        } else if (id == R.id.bt_bind) {
            Map<String, String> body = new HashMap<>();
            body.put("phone", etLoginPhone.getText().toString().trim());
            body.put("code", etLoginCode.getText().toString().trim());
            body.put("vtype", "phone");
            body.put("openid_app", openid);
            body.put("unionid", unionid);
            body.put("nick_name", nickName);
            body.put("registration_id", JPushInterface.getRegistrationID(context) == null ? "null" : JPushInterface.getRegistrationID(context));
            ((LoginPresenterImpl) presenter).loginAunt(body);
        }
    }

    @Override
    public void onShortCodeLoginSuccess(ResumeOrder resumeOrder) {
        ToastUtils.show(context, "已发送短信验证码，请注意查收");
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
                tvCodeTime.setText(String.valueOf(second) + "秒后重新获取");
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
        new PreferenceHelper(context, "sp_user").putBoolean("is_new", resumeOrder.isNew());
        UserPrefs.getInstance().setMd5UserId(resumeOrder.getUidMd5());
        UserPrefs.getInstance().setUserToken(resumeOrder.getToken());
        if (resumeOrder.getPage() != -1) {
            ARouter.getInstance().build("/main/MainActivity")
                    .withInt("model", resumeOrder.getModel())
                    .withInt("page", resumeOrder.getPage())
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        } else {
            ARouter.getInstance().build("/job/FirstEntryActivity")
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onJgVerifySuccess(ResumeOrder resumeOrder) {

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        hideLoading();
        ToastUtils.show(context, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
