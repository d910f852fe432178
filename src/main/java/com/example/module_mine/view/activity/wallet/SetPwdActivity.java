/*
 * Sets the withdrawal password for the first time, using the same two-entry flow on a six-cell
 * input. A six-character entry that is not consecutive digits moves step to 1 and clears the
 * field. A matching second entry is saved to UserPrefs, and AddBankCaActivity is opened. The
 * screen stays open after that and finishes on a refreshBank event or when the abandon dialog is
 * confirmed. The back key and back icon both show that dialog instead of leaving.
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
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.StringUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.kenny.separatededittext.SeparatedEditText;

public class SetPwdActivity extends BaseActivity implements PromptDialog.DefineCallback {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.et_pwd)
    SeparatedEditText etPwd;

    /**
     * 第一次输入
     */
    private int step = 0;
    /**
     * Last first entry; while step is 1 it is the value the confirmation must equal.
     */
    private String firstPassword = "";
    private String secondPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("设置提现密码");
        tvContent.setText("请设置您的提现密码，用于提现时的操作验证");
        titleLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only complete six-character text is processed, so the field emptied after the
                // first entry does not trigger anything.
                if (s.length() == 6) {
                    switch (step) {
                        case 0://第一次输入密码,判断密码是否合法
                            firstPassword = s.toString();
                            boolean isConsecutive = StringUtils.isConsecutiveNumber(firstPassword);
                            if (isConsecutive) {
                                ToastUtils.show(context, "密码不能是连续数字");
                            } else {
                                // The confirmation prompt replaces the title bar text, and tvTitle
                                // is not changed in this activity.
                                setTitleText("请再次输入，以确认密码");
                                tvContent.setVisibility(View.INVISIBLE);
                                step += 1;
                                // The clear is deferred 200 ms because TextWatcher forbids
                                // changing the text from inside onTextChanged; step is already 1
                                // when it runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etPwd.clearText();
                                    }
                                }, 200);
                            }
                            break;
                        case 1://第二次输入密码，校验密码是否一致
                            secondPassword = s.toString();
                            // A mismatch keeps step at 1, so only the confirmation is retyped
                            // against the stored first entry.
                            boolean isConsistent = StringUtils.equals(firstPassword, secondPassword);
                            if (isConsistent) {
                                // 保存密码后进入添加银行卡页面
                                UserPrefs.getInstance().setBankPwd(secondPassword);
                                // This activity is not finished here; it stays under the bank
                                // screen until a refreshBank message arrives.
                                openActivity(AddBankCaActivity.class);
                            } else {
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
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshEvent(EventMessage event) {
        // Only refreshBank is acted on; any other message is ignored.
        switch (event.getMessage()) {
            case "refreshBank":
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            showAbandonDialog();
        }
    }

    private void showAbandonDialog() {
        PromptDialog.setDefineCallback(this);
        // The dialog uses the same fragment tag as FindPwdActivity, and confirming it calls
        // onDefine.
        PromptDialog.newDefineDialog("确定放弃密码设置？", "确认放弃", "继续设置")
                .show(getSupportFragmentManager(), "FindPwdActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so leaving always goes through the abandon dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAbandonDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDefine() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
