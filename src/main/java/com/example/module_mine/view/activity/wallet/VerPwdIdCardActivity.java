/*
 * Lets the user confirm identity by typing a card number, sends it through a FeedbackPresenter,
 * and on success opens VerBankPhoneActivity with the phone number from the reply. The text watcher
 * gates the add button on input length, and the click builds the request parameters. The presenter
 * then calls back into onIdCardVerified or showError. An event-bus message "refreshPwd" closes the
 * screen.
 */
package com.example.module_mine.view.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.CashOutSetupContract;
import com.example.module_mine.presenter.FeedbackPresenter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;

public class VerPwdIdCardActivity extends BaseActivity implements CashOutSetupContract.VerPwdView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_card)
    ClearEditText etCard;
    @BindView(R2.id.bt_add)
    Button btAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ver_pwd_id_card;
    }


    /**
     * createPresenter returns this object, and onViewClicked casts the presenter to
     * FeedbackPresenter, so an override must still return that type.
     */
    protected FeedbackPresenter newPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which builds the presenter.
        return newPresenter();
    }

    @Override
    protected void initView() {
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is usable only at exactly 18 characters. At 17 or 19 it is disabled
                // and drawn at 40% opacity.
                if (s.length() == 18) {
                    btAdd.setAlpha(1.0f);
                    btAdd.setEnabled(true);
                } else {
                    btAdd.setAlpha(0.4f);
                    btAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("验证身份");
        titleLine.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshPwdEvent(EventMessage event) {
        // Any other message is ignored, so this subscriber reacts only to the password refresh.
        switch (event.getMessage()) {
            case "refreshPwd":
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.bt_add)
    public void onViewClicked(View view) {
        // Checks the id because this method is a shared click handler. The card text is sent as
        // typed, with no trimming.
        if (view.getId() == R.id.bt_add) {
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "verify_id_card");
            params.put("id_card", etCard.getText().toString());
            ((FeedbackPresenter) presenter).setupCashOut(params);
        }
    }

    @Override
    public void onIdCardVerified(ResumeOrder order) {
        // The phone number comes from the server reply, not from user input. The 2 is passed
        // through unchanged.
        VerBankPhoneActivity.start(context, 2,order.getPhone());
    }

    /**
     * Left empty; this screen acts only on onIdCardVerified.
     */
    @Override
    public void onSuccess(ResumeOrder order) {

    }

    @Override
    public void showError(int code, String msg) {
        // Keeps the base error handling and also shows the server message as a toast.
        super.showError(code, msg);
        ToastUtils.show(context, msg);
    }
}
