/*
 * Shows a card screen with a reserved-phone field, a privacy-policy link and a help icon. The add
 * button is enabled whenever the phone field is non-empty, with no format check. Pressing it makes
 * no request: it posts "refreshBank", which closes VerBankCardActivity if that screen receives it,
 * and then finishes this screen.
 */
package com.example.module_mine.view.activity.wallet;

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
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.lib_common.widget.AgreementClickableSpan;
import com.example.module_mine.R;
import com.example.module_mine.R2;

/**
 * Uses the raw BaseActivity type with no view or presenter parameters and calls no presenter.
 */
public class VerBankTwiceActivity extends BaseActivity implements PromptDialog.DefineCallback {


    @BindView(R2.id.tv_card_name)
    TextView tvCardName;
    @BindView(R2.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R2.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R2.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R2.id.bt_add)
    Button btAdd;
    @BindView(R2.id.iv_info_prompt)
    ImageView ivInfoPrompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ver_bank_twice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("验证银行卡信息");
        titleLine.setVisibility(View.VISIBLE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String str = "查看《隐私政策》";
        ssb.append(str);
        // Same span as the card screen: offsets 2 to 8 make only the bracketed policy title
        // tappable.
        ssb.setSpan(new AgreementClickableSpan(context,"https://baidu.com"),2,8,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(ssb);

    }

    @Override
    protected void initView() {
        etPersonPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button; clearing the field dims it to 40% and
                // disables it.
                if (!TextUtils.isEmpty(etPersonPhone.getText())) {
                    btAdd.setAlpha(1.0f);
                    btAdd.setEnabled(true);
                } else {
                    btAdd.setAlpha(0.4f);
                    btAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @OnClick({R2.id.iv_info_prompt, R2.id.bt_add})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_info_prompt) {
            // The static setter makes this activity the dialog's callback, and onDefine does
            // nothing.
            PromptDialog.setDefineCallback(this);
            PromptDialog.newContentDialog("银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服。",
                    "知道了", true).show(getSupportFragmentManager(),"VerBankTwiceActivity");
        } else if (i == R.id.bt_add) {
            // Posted before finish so any open card screen that receives it closes too.
            EventBus.getDefault().post(new EventMessage("refreshBank"));
            finish();
        }
    }

    @Override
    public void onDefine() {

    }
}
