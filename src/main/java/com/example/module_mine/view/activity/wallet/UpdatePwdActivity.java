/*
 * Walks the user through changing the withdrawal password with three six-digit entries in one
 * input, tracked by step. Step 0 sends the old password to MessagePresenter.setupCashOut and
 * waits, and onOldPasswordVerified clears the input and moves to step 1. Step 1 checks the new
 * password locally and moves to step 2. In step 2 a matching confirmation goes to
 * updateCashOutSetup, and onNewPasswordSet closes the screen. Leaving by the back key or the
 * iv_back view first asks for confirmation.
 */
package com.example.module_mine.view.activity.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.StringUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.CashOutSettingsContract;
import com.example.module_mine.presenter.MessagePresenter;
import com.huiteng.netexpand.base.BasePresenter;
import com.kenny.separatededittext.SeparatedEditText;

import java.util.HashMap;

public class UpdatePwdActivity extends BaseActivity implements PromptDialog.DefineCallback, CashOutSettingsContract.UpdatePwdView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.et_pwd)
    SeparatedEditText etPwd;
    @BindView(R2.id.tv_prompt)
    TextView tvPrompt;

    /**
     * 0 means verify the old password, 1 choose the new one, 2 confirm it. It only moves forward,
     * and it goes from 0 to 1 only in onOldPasswordVerified.
     */
    private int step = 0;
    /**
     * The old password is kept so step 1 can reject a new one that equals it.
     */
    private String previousPwd = "";
    private String newPwd = "";
    private String confirmPwd = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("验证身份");
        titleLine.setVisibility(View.VISIBLE);
        tvTitle.setText("验证身份");
        tvContent.setText("请输入提现密码，以验证身份");
    }

    @Override
    protected void initView() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a full six-character entry is acted on; shorter text is ignored.
                if (s.length() == 6) {
                    switch (step) {
                        // Step stays 0 after sending, so retyping six digits before the reply
                        // sends another check.
                        case 0:
                            previousPwd = s.toString();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("action", "change_password");
                            params.put("old_password", s.toString());
                            ((MessagePresenter) presenter).setupCashOut(params);
                            break;
                        case 1:
                            newPwd = s.toString();
                            // A new password equal to the old one shows the prompt view and stays
                            // on step 1. A consecutive-digit password also stays on step 1 after
                            // its toast.
                            if (StringUtils.equals(previousPwd, newPwd)) {
                                tvPrompt.setVisibility(View.VISIBLE);
                            } else if (StringUtils.isConsecutiveNumber(newPwd)) {
                                //连续数字
                                ToastUtils.show(context, "密码不能是连续数字");
                            } else {
                                // The input is cleared 200 ms later, but step jumps to 2 at once,
                                // so the next full entry counts as the confirmation.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etPwd.clearText();
                                    }
                                }, 200);
                                tvPrompt.setVisibility(View.GONE);
                                setTitleText("再次输入新提现密码");
                                tvTitle.setText("请再次输入，以确认密码");
                                tvContent.setText("");
                                step = 2;
                            }
                            break;
                        case 2:
                            confirmPwd = s.toString();
                            // Only the confirmed new password is sent. On a mismatch step stays 2,
                            // so the user retypes the confirmation, not the new password.
                            if (StringUtils.equals(newPwd, confirmPwd)) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("action", "change_password");
                                params2.put("new_password", s.toString());
                                ((MessagePresenter) presenter).updateCashOutSetup(params2);
                            } else {
                                //两次密码输入不一致
                                ToastUtils.show(context, "两次密码输入不一致");
                            }
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onOldPasswordVerified(ResumeOrder updateResult) {
        // Clearing here leaves an empty input for the new password before step moves to 1.
        etPwd.clearText();
        setTitleText("新提现密码");
        tvTitle.setText("设置新密码，用于提现验证");
        tvContent.setText("不能是登录密码或连续数字");
        step = 1;
    }

    @Override
    public void onNewPasswordSet(ResumeOrder updateResult) {

        ToastUtils.show(context, "设置成功");
        finish();
    }

    @Override
    public void showError(int typeCode, String msg) {
        // Every error, a rejected old password included, is only shown as a toast and leaves step
        // unchanged.
        super.showError(typeCode, msg);
        ToastUtils.show(context, msg);
    }

    @Override
    public void onDefine() {
        // The define action of the give-up dialog closes the screen and hides the keyboard.
        finish();
        hideKeyboard();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            showGiveUpDialog();
        }
    }

    private void showGiveUpDialog() {
        PromptDialog.setDefineCallback(this);
        PromptDialog.newDefineDialog("确定放弃密码设置？", "确认放弃", "继续设置")
                .show(getSupportFragmentManager(), "UpdatePwdActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }
}
