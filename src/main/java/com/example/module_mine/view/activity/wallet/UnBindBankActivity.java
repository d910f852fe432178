/*
 * Unbinds a bank card once the user types a six-digit withdrawal password. The card id comes from
 * the intent extra bid. When the password field holds six characters, UserInfoPresenter.unbindCard
 * is called with that id and password. On success the screen returns RESULT_OK to the caller and
 * closes. Error code 41207 brings up a dialog whose define action opens VerPwdIdCardActivity.
 */
package com.example.module_mine.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.BindCardContract;
import com.example.module_mine.presenter.UserInfoPresenter;
import com.huiteng.netexpand.base.BasePresenter;
import com.kenny.separatededittext.SeparatedEditText;

import java.util.HashMap;

public class UnBindBankActivity extends BaseActivity implements PromptDialog.DefineCallback, BindCardContract.UnBindBankView {

    @BindView(R2.id.et_pwd)
    SeparatedEditText etPwd;

    /**
     * Card id from the bid extra, or -1 when that extra is absent.
     */
    private int bankId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_bind_bank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("解绑银行卡");
        titleLine.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        bankId = intent.getIntExtra("bid", -1);
    }

    @Override
    protected void initView() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves exactly six characters, so deleting and
                // retyping the last digit sends another request.
                if (s.length() == 6) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("bid", bankId);
                    params.put("password", s.toString());
                    ((UserInfoPresenter) presenter).unbindCard(params);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showCardList(CardListBean cardListBean) {

    }

    @Override
    public void onDefine() {
        openActivity(VerPwdIdCardActivity.class);
    }

    @Override
    public void onOrderLoaded(ResumeOrder updateResult) {
        // Tells the starting activity the card was removed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int typeCode, String msg) {
        super.showError(typeCode, msg);
        // Code 41207 also gets a dialog on top of the toast. The static callback is set to this
        // activity before each show so that onDefine reaches it.
        if (typeCode == 41207) {
            PromptDialog.setDefineCallback(this);
            PromptDialog.newDefineDialog("提现密码错误，请重试", "忘记密码", "重试")
                    .show(getSupportFragmentManager(), "UnBindBankActivity");
        }
        // The message is shown as a toast for every error, 41207 included.
        ToastUtils.show(context, msg);
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }
}
