/*
 * Collects the cardholder's name, an 18-character ID number and the bank-reserved phone for a card
 * passed in through the launch intent, then submits them through the presenter. All three text
 * fields share one watcher, which re-checks the whole form on every edit and enables the add
 * button only when every field passes. A successful reply arrives through goToPhoneVerify, which
 * hands the typed phone to VerBankPhoneActivity for SMS verification. When that flow posts
 * "refreshBank", onRefreshBankEvent closes this screen as well.
 */
package com.example.module_mine.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.PhoneUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.lib_common.widget.AgreementClickableSpan;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.UserApi;
import com.example.module_mine.presenter.SettingsPresenter;

import java.util.HashMap;

/**
 * 验证银行卡信息界面
 */

public class VerBankCardActivity extends BaseActivity<UserApi.Callback, SettingsPresenter> implements TextWatcher, PromptDialog.DefineCallback, UserApi.Callback {

    @BindView(R2.id.tv_card_name)
    TextView tvCardName;
    @BindView(R2.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R2.id.et_person_name)
    EditText etPersonName;
    @BindView(R2.id.et_person_id)
    EditText etPersonId;
    @BindView(R2.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R2.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R2.id.bt_add)
    Button btAdd;
    @BindView(R2.id.iv_info_prompt)
    ImageView ivInfoPrompt;
    /**
     * Read once from the launch intent and echoed back in the submit parameters.
     */
    private String cardNum;
    private String bankName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ver_bank_card;
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData(Bundle savedInstanceState) {
        setTitleText("验证银行卡信息");
        titleLine.setVisibility(View.VISIBLE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String str = "查看《隐私政策》";
        ssb.append(str);
        // Offsets 2 to 8 cover the bracketed title in the eight-character text, so only that part
        // is tappable. LinkMovementMethod is what lets the span receive taps, and the transparent
        // highlight hides the press colour.
        ssb.setSpan(new AgreementClickableSpan(context, "https://baidu.com"), 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(ssb);

        // Both extras are set by start(). cardNum must be non-null because the masking below calls
        // substring on it, while a missing bankName shows as blank.
        cardNum = getIntent().getStringExtra("cardNum");
        bankName = getIntent().getStringExtra("bankName");
        tvCardName.setText(bankName != null ? bankName : "");
        // Keeps only the last four digits, e.g. "6222020200112233" becomes "****  ****  ****
        // 2233". Math.max stops a number shorter than four digits from giving a negative index, so
        // "123" is shown whole.
        tvCertNum.setText("****  ****  ****  " + cardNum.substring(Math.max(0, cardNum.length() - 4)));
    }

    @Override
    protected void initView() {
        // The activity itself watches all three fields, so any edit re-runs the full check in
        // onTextChanged.
        etPersonId.addTextChangedListener(this);
        etPersonName.addTextChangedListener(this);
        etPersonPhone.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only when the phone passes PhoneUtils, the name is non-empty and the ID is
        // exactly 18 characters. Any other state, including a later edit that breaks one field,
        // dims the button to 40% opacity and disables it.
        if (PhoneUtils.isPhoneNumber(etPersonPhone.getText().toString())
                && !TextUtils.isEmpty(etPersonName.getText().toString())
                && !TextUtils.isEmpty(etPersonId.getText().toString())
                && etPersonId.getText().length() == 18) {
            btAdd.setAlpha(1.0f);
            btAdd.setEnabled(true);
        } else {
            btAdd.setAlpha(0.4f);
            btAdd.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshBankEvent(EventMessage event) {
        // Only "refreshBank" closes the screen. It is posted by VerBankPhoneActivity after
        // verification succeeds and by VerBankTwiceActivity on confirm.
        switch (event.getMessage()) {
            case "refreshBank":
                finish();
                break;
                default:break;
        }
    }

    @OnClick({R2.id.tv_protocol, R2.id.bt_add, R2.id.iv_info_prompt})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_add) {
            // Builds the request from the intent's card data and the typed fields; a null bank
            // name is sent as an empty string.
            HashMap<String, Object> params = new HashMap<>();
            params.put("action", "bind_card_cache");
            params.put("bank_name", bankName != null ? bankName : "");
            params.put("card_num", cardNum);
            params.put("user", etPersonName.getText().toString());
            params.put("id_card", etPersonId.getText().toString());
            params.put("phone", etPersonPhone.getText().toString());
            boolean hasPwd = UserPrefs.getInstance().hasBankPwd();
            String payPwd = UserPrefs.getInstance().getBankPwd();
            // has_pass is -1 when no bank password is stored and 1 otherwise, and the stored
            // password is added only in the -1 case.
            params.put("has_pass", !hasPwd ? -1 : 1);
            if (!hasPwd) params.put("password", payPwd);
            // The reply comes back through the UserApi.Callback methods below, of which
            // goToPhoneVerify moves the flow on.
            presenter.onDelete(params);
        } else if (i == R.id.iv_info_prompt) {
            // Registered through a static setter before each dialog is shown; onDefine here does
            // nothing.
            PromptDialog.setDefineCallback(this);
            PromptDialog.newContentDialog("银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服。",
                    "知道了", true).show(getSupportFragmentManager(), "VerBankCardActivity");
        }
    }

    public static void start(Context context, String cardNum, String bankName) {
        Intent intent = new Intent(context, VerBankCardActivity.class);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("bankName", bankName);
        context.startActivity(intent);
    }

    protected SettingsPresenter newPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public void onImageSelected(ResumeOrder resumeOrder) {

    }

    @Override
    public void onCardResult(ResumeOrder resumeOrder) {

    }

    @Override
    public void goToPhoneVerify(ResumeOrder resumeOrder) {
        // Type 1 makes the next screen run its bank-card branch. The phone passed is whatever the
        // field holds when the reply arrives.
        VerBankPhoneActivity.start(context,1,etPersonPhone.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showError(int code, String errorMsg) {
        // Keeps the base handling and adds a toast with the server message.
        super.showError(code, errorMsg);
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void onDefine() {

    }
}
