/*
 * Runs the SMS-code step for two flows chosen by the "type" extra: 1 for bank-card binding, and
 * any other value for cash-out setup, with 2 also setting the identity title. Tapping get-code
 * first shows a captcha; only a passing captcha asks the presenter to send the SMS. The
 * presenter's onCodeSent or onCodeResent then starts a 60-second countdown that locks the get-code
 * link. Submitting sends the typed code, and onPhoneVerified closes this screen and the card
 * screen and clears the stored bank password. The timer is shared state, cancelled before each
 * restart and on destroy.
 */
package com.example.module_mine.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.BankCardContract;
import com.example.module_mine.presenter.PrivacyPresenter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;

/**
 * 验证银行卡：短信验证码
 * 验证身份：短信验证码
 */

public class VerBankPhoneActivity extends BaseActivity<BankCardContract.PhoneCodeView, PrivacyPresenter> implements BankCardContract.PhoneCodeView {


    @BindView(R2.id.tv_phone_prompt)
    TextView tvPhonePrompt;
    @BindView(R2.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R2.id.bt_add)
    Button btAdd;
    /**
     * Flow selector from the intent. It is -1 when absent, which leaves the title unset and routes
     * both requests to the cash-out branch.
     */
    private int type;
    private String phone;
    /**
     * Only one timer runs at a time; startCountdown cancels the old one before replacing it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ver_bank_phone;
    }

    @Override
    protected PrivacyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("phone");
        // Masks the middle four digits, e.g. "12345678901" becomes "123****8901". A non-empty
        // phone shorter than seven characters makes substring(7) throw, so callers must pass a
        // full number.
        if (phone != null && !TextUtils.isEmpty(phone)) {
            tvPhonePrompt.setText("请输入手机号"
                    + phone.substring(0, 3) + "****" + phone.substring(7) + "收到的短信验证码");
        }
        if (type == 1) {
            setTitleText("验证银行卡信息");
        } else if (type == 2) {
            setTitleText("验证身份");
        }
    }

    @Override
    protected void initView() {
    }

    @OnClick({R2.id.bt_add, R2.id.tv_get_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 获取验证码
        if (id == R.id.tv_get_code) {
            // A new captcha is built and shown on each tap. Its outcome arrives through
            // captchaListener, not as a return value of validate().
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId("YOUR_CAPTCHA_ID")
                    .listener(captchaListener)
                    .languageType(CaptchaConfiguration.LangType.LANG_ZH_CN)
                    .build(context);
            Captcha captcha = Captcha.getInstance().init(configuration);
            captcha.validate();
        // 提交验证码
        } else if (id == R.id.bt_add) {
            // Trimmed, so a code made only of spaces counts as empty and shows the prompt instead
            // of sending a request.
            String mVerifyCode = etPhoneCode.getText().toString().trim();
            // 判断是否输入了验证码
            if (!TextUtils.isEmpty(mVerifyCode)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("action", "verify_phone");
                params.put("code", mVerifyCode);
                // Type 1 confirms through rebindCard and any other type through
                // updateCashOutSetup, matching the branch that requested the code.
                if (type == 1) presenter.rebindCard(params);
                else presenter.updateCashOutSetup(params);
            } else ToastUtils.show(context, "请输入验证码");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshPwdEvent(EventMessage event) {
        // Closes on "refreshPwd" and ignores every other message.
        switch (event.getMessage()) {
            case "refreshPwd":
                finish();
                break;
                default:break;
        }
    }

    public static void start(Context context, int type, String phone) {
        Intent intent = new Intent(context, VerBankPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    protected PrivacyPresenter newPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    public void onIdentityVerified(ResumeOrder resumeOrder) {
        openActivity(FindPwdActivity.class);
    }

    @Override
    public void onCodeSent(ResumeOrder resumeOrder) {
        startCountdown(resumeOrder);
    }

    @Override
    public void onCodeResent(ResumeOrder resumeOrder) {
        startCountdown(resumeOrder);
    }

    private void startCountdown(ResumeOrder resumeOrder) {
        ToastUtils.show(context, "已发送短信验证码，请注意查收");
        // Cancelling first stops an older timer from overwriting the label after a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole seconds and subtracts one. For example,
                // 59,600 ms rounds to 60 and shows 59, so the label counts down towards 0 before
                // onFinish restores the text.
                int second = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
                tvGetCode.setText(String.valueOf(second) + "秒后重新获取");
                // Re-locked on every tick, so onFinish is the only place the link becomes
                // clickable again.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        countDownTimer.start();
        // When the reply carries the code, it is filled in and the submit button is enabled
        // without the user typing.
        String code = resumeOrder.getCode();
        if (code != null) {
            etPhoneCode.setText(code);
            btAdd.setAlpha(1.0f);
            btAdd.setEnabled(true);
        }
    }

    @Override
    public void onPhoneVerified(ResumeOrder resumeOrder) {
        // The screen finishes, then "refreshBank" closes VerBankCardActivity, then the cached bank
        // password used in that screen's request is cleared.
        finish();
        EventBus.getDefault().post(new EventMessage("refreshBank"));
        UserPrefs.getInstance().setBankPwd("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending tick from touching views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onValidate(String result, String validate, String msg) {
            // Only a non-empty validate token counts as a pass. send_short_code then goes to
            // bindCard for type 1, or to setupCashOut otherwise.
            if (!TextUtils.isEmpty(validate)) {
                ToastUtils.show(context, "验证成功");
                HashMap<String, String> params = new HashMap<>();
                params.put("action", "send_short_code");
                if (type == 1) presenter.bindCard(params);
                else presenter.setupCashOut(params);
            } else {
                ToastUtils.show(context, "验证失败");
            }
        }

        @Override
        public void onError(int i, String s) {
            // Shows the captcha's error code and message as received.
            ToastUtils.show(context, "验证出错，错误码:" + i + " 错误信息:" + s);
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onReady() {
        }
    };

    @Override
    public void showError(int code, String errorMsg) {
        super.showError(code, errorMsg);
        ToastUtils.show(context, errorMsg);
    }
}
