/*
 * Lets the user withdraw part of the balance passed in by WalletActivity to a bank card chosen on
 * BankWithDrawActivity. The amount field is filtered and checked as it changes, so the withdraw
 * button is enabled only for a non-empty amount within the balance. The button requires a chosen
 * card and opens WithDrawDialog, which calls back onComplete with the entered password. onComplete
 * sends the password, card id and amount through a NoticePresenter. On success the screen posts
 * "refreshWallet" so WalletActivity reloads, then closes.
 */
package com.example.module_mine.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.CashOutContract;
import com.example.module_mine.presenter.NoticePresenter;
import com.example.module_mine.view.dialog.WithDrawDialog;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;

public class WithDrawActivity extends BaseActivity implements CashOutContract.WithDrawView,
        WithDrawDialog.InputCompleteCallback {

    @BindView(R2.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R2.id.ll_choose_bank)
    LinearLayout llChooseBank;
    @BindView(R2.id.et_with_draw)
    ClearEditText etWithDraw;
    @BindView(R2.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R2.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R2.id.bt_with_draw)
    Button btWithDraw;
    /**
     * Null until a card comes back from the picker; the withdraw click and onComplete both stop
     * while it is null.
     */
    private CardListBean.BankCard selectedBank;
    /**
     * Withdrawable balance from the start intent, compared with the input after
     * MoneyUtils.toCents.
     */
    private int money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("提现");
        // Defaults to 0 when the extra is absent, and a 0 balance keeps the button disabled.
        money = getIntent().getIntExtra("money", 0);
        tvCanMoney.setText("可提现金额 " + MoneyUtils.format(Long.valueOf(money)) + "元");

    }

    @Override
    protected void initView() {
        // The icon and card number stay hidden until a card is picked; only the prompt text shows.
        ivBankIcon.setVisibility(View.GONE);
        tvBankNum.setVisibility(View.GONE);
        tvBankName.setText("请选择提现银行卡");
        etWithDraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only when the text is not empty, its converted value does not exceed
                // money, and money is not 0. An empty field always disables the button.
                if (s.length() > 0) {
                    if (Long.parseLong(MoneyUtils.toCents(s.toString())) > Long.parseLong(String.valueOf(money)) || money == 0) {
                        btWithDraw.setEnabled(false);
                        btWithDraw.setAlpha(0.4f);
                    } else {
                        btWithDraw.setEnabled(true);
                        btWithDraw.setAlpha(1.0f);
                    }
                } else {
                    btWithDraw.setEnabled(false);
                    btWithDraw.setAlpha(0.4f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to s made here run the watchers again, so each pass removes a single
                // character and the next pass continues the cleanup.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // posDot is -1 without a dot and 0 for a leading dot. "05" becomes "5", "0" stays,
                // and ".123" returns here untouched.
                if (posDot <= 0) {
                    if (!temp.equals("0") && temp.startsWith("0")) {
                        s.delete(0, 1);
                    }
                    return;
                }
                // Counts the digits after the dot: "12.345" has 3, so the character at index 5 is
                // deleted, giving "12.34".
                if (temp.length() - posDot - 1 > 2) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 2003 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2003:
                    // The picker returns the card as a Serializable extra under "payBean"; the
                    // labels are updated only when it is present.
                    selectedBank = (CardListBean.BankCard) data.getSerializableExtra("payBean");
                    if (selectedBank != null) {
                        tvBankName.setText(selectedBank.getBankName());
                        tvBankNum.setText("尾号" + selectedBank.getCardNum());
                        ivBankIcon.setVisibility(View.VISIBLE);
                        tvBankNum.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @OnClick({R2.id.ll_choose_bank, R2.id.tv_all_money, R2.id.bt_with_draw})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_choose_bank) {
            // 2003 is the request code that onActivityResult matches.
            BankWithDrawActivity.start(this, "选择提现方式", 2003);
        } else if (id == R.id.tv_all_money) {
            // Fills the field with the full balance from MoneyUtils.format, and the watchers then
            // run on it as on typed input.
            etWithDraw.setText(MoneyUtils.format(Long.valueOf(money)));
        } else if (id == R.id.bt_with_draw) {
            // The amount alone can enable the button, so the card has to be checked here.
            if (selectedBank == null) {
                ToastUtils.show(context, "请选择银行卡");
                return;
            }
            // The callback is set on the dialog class before showing, so onComplete reaches this
            // activity.
            WithDrawDialog.setCallback(this);
            // The dialog receives the amount text as shown, not converted.
            WithDrawDialog
                    .newInstance(etWithDraw.getText().toString())
                    .show(getSupportFragmentManager(), "WithDrawDialog");
        }
    }

    protected NoticePresenter newPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onWithDrawSuccess(ResumeOrder order) {
        // WalletActivity listens for this message and reloads its balance.
        EventBus.getDefault().post(new EventMessage("refreshWallet"));
        finish();
    }

    @Override
    public void onComplete(String text) {
        // Checked again because the dialog answers after the card check on click.
        if (selectedBank == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", text);
        params.put("bid", selectedBank.getBid());
        // The amount is sent after the same toCents conversion that the button check used.
        params.put("money", MoneyUtils.toCents(etWithDraw.getText().toString()));
        ((NoticePresenter) presenter).cashOut(params);
    }

    /**
     * Shows the server message as a toast in addition to the base handling.
     */
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        ToastUtils.show(context, msg);
    }

    /**
     * Entry point used by WalletActivity; money goes into the "money" extra that initData reads.
     */
    public static void start(Context context, int money) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }
}
