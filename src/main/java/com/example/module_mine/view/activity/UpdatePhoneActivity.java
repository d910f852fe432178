/*
 * Screen for binding a new phone number. Tapping the code label checks the typed number with
 * PhoneUtils and, if it passes, starts a captcha challenge whose listener enables and restyles the
 * submit button on success. Tapping submit only checks that the code field is non-empty, then
 * closes this screen and opens UserInfoActivity. The click handler and the captcha listener share
 * the button and the context inherited from BaseActivity.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.PhoneUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

/**
 * 更换新手机号
 */
public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_login_code)
    ClearEditText etLoginCode;
    @BindView(R.id.tv_code_time)
    TextView tvCodeTime;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Holds the trimmed number from the latest code-label tap; it is stored before validation, so
     * it may hold a rejected value.
     */
    private String phone;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("绑定新手机号");
        titleLine.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_code_time, R.id.bt_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_code_time) {
            phone = etLoginPhone.getText().toString().trim();
            if (PhoneUtils.isPhoneNumber(phone)) {
                // A new configuration is built and the captcha re-initialised on every valid tap,
                // each time with the same listener instance.
                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                        .captchaId("YOUR_CAPTCHA_ID")//云盾的Id
                        .listener(captchaListener)//验证回调
                        .languageType(CaptchaConfiguration.LangType.LANG_ZH_CN)//语言选择
                        .build(context);
                Captcha.getInstance().init(configuration).validate();
            } else {
                ToastUtils.show(context, "请输入正确的手机号");
            }
        } else if (id == R.id.bt_login) {
            String code = etLoginCode.getText().toString().trim();
            // Only emptiness is checked; input of only whitespace becomes empty after trim and is
            // rejected.
            if (!TextUtils.isEmpty(code)) {
                // finish() runs before UserInfoActivity opens, so pressing back there does not
                // return to this screen.
                finish();
                openActivity(UserInfoActivity.class);
            } else {
                ToastUtils.show(context, "请输入验证码");
            }
        }
    }
    /**
     * Set as a field initialiser, so it is already non-null when the first valid tap builds the
     * configuration.
     */
    CaptchaListener captchaListener = new CaptchaListener() {

        @Override
        public void onReady() {
            //验证码加载完成
        }

        @Override
        public void onValidate(String result, String validate, String message) {
            // A non-empty validate token counts as success; result and message are not consulted.
            if (!TextUtils.isEmpty(validate)) {
                ToastUtils.show(context, "验证成功");
                // Enabling and recolouring the button is the only effect of a passed captcha; a
                // failure leaves the button as it was.
                btLogin.setEnabled(true);
                btLogin.setBackgroundResource(R.drawable.bg_shape_ff7103_5);
            } else {
                ToastUtils.show(context, "验证失败");
            }
        }

        @Override
        public void onCancel() {
            //用户取消验证
        }

        @Override
        public void onClose() {
            //验证码异常关闭
        }

        @Override
        public void onError(int errorCode, String message) {
            // The SDK's error code and message are shown to the user unchanged.
            ToastUtils.show(context, "验证出错，错误码:" + errorCode + " 错误信息:" + message);
        }

    };
}
