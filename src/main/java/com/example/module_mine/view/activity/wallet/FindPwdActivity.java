/*
 * Resets the withdrawal password through two entries on a six-cell input. The first full entry
 * must not be consecutive digits. If it passes, the field is cleared, and the second entry must
 * match the first. A match asks the presenter to update the cash-out setup with action
 * find_password. The step field carries state between the two entries, and the TextWatcher
 * callback makes every transition. The back key and back icon both open an abandon dialog, and
 * onSuccess shows a toast, posts refreshPwd and closes the screen.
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
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.StringUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.CashOutSetupContract;
import com.example.module_mine.presenter.FeedbackPresenter;
import com.kenny.separatededittext.SeparatedEditText;

import java.util.HashMap;

public class FindPwdActivity extends BaseActivity<CashOutSetupContract.VerPwdView, FeedbackPresenter> implements
        PromptDialog.DefineCallback, CashOutSetupContract.VerPwdView{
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
     * Holds the first entry that was last accepted or rejected; at step 1 it is the value the
     * confirmation is compared against.
     */
    private String firstPassword = "";
    private String secondPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("重设提现密码");
        titleLine.setVisibility(View.VISIBLE);
        tvTitle.setText("请设置新密码，用于提现验证");
        tvContent.setText("不能是登录密码或连续数字");
    }

    @Override
    protected void initView() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only complete six-character text is processed, so partial typing and the emptied
                // field after clearing are both ignored.
                if (s.length() == 6) {
                    switch (step) {
                        case 0://第一次输入密码,判断密码是否合法
                            firstPassword = s.toString();
                            boolean isConsecutive = StringUtils.isConsecutiveNumber(firstPassword);
                            // A consecutive entry leaves step at 0, so the user edits the same
                            // field and the next six-character text is checked again as a first
                            // entry.
                            if (isConsecutive) {
                                ToastUtils.show(context, "密码不能是连续数字");
                            } else {
                                // The clear is posted 200 ms later instead of done here, because
                                // TextWatcher forbids changing the text from inside onTextChanged.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etPwd.clearText();
                                    }
                                }, 200);
                                tvTitle.setText("请再次输入，以确认密码");
                                tvContent.setVisibility(View.INVISIBLE);
                                // Step advances at once, before the delayed clear runs, so the
                                // next full entry is treated as the confirmation.
                                step += 1;
                            }
                            break;
                        case 1://第二次输入密码，校验密码是否一致
                            secondPassword = s.toString();
                            boolean isConsistent = StringUtils.equals(firstPassword, secondPassword);
                            // On a mismatch step stays 1, keeping firstPassword, so only the
                            // confirmation has to be retyped.
                            if (isConsistent) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("action", "find_password");
                                // Both entries are equal at this point, so either one could be
                                // sent; the confirmation is used.
                                params.put("password", secondPassword);
                                presenter.updateCashOutSetup(params);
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

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; clicks on other views do nothing in this method.
        if (v.getId() == R.id.iv_back) {
            showAbandonDialog();
        }
    }

    private void showAbandonDialog() {
        // The confirm callback is registered through a static setter before the dialog is built,
        // so the dialog's confirm action reaches this activity's onDefine.
        PromptDialog.setDefineCallback(this);
        PromptDialog.newDefineDialog("确定放弃密码设置？", "确认放弃", "继续设置")
                .show(getSupportFragmentManager(), "FindPwdActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs and leaving
        // always goes through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAbandonDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDefine() {
        // Confirming abandonment closes the screen and also hides the soft keyboard.
        finish();
        hideKeyboard();
    }

    @Override
    public void onIdCardVerified(ResumeOrder resumeOrder) {

    }

    @Override
    public void showError(int code, String desc) {
        // Keeps the base error handling and then shows the server description as a toast.
        super.showError(code, desc);
        ToastUtils.show(context, desc);
    }

    @Override
    public void onSuccess(ResumeOrder resumeOrder) {
        ToastUtils.show(context, "设置成功");
        // The refreshPwd message is posted on the event bus before the activity finishes.
        EventBus.getDefault().post(new EventMessage("refreshPwd"));
        finish();
    }
}
