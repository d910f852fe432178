/*
 * Shows the user's wallet: balance, arrears and deposit amounts fetched through an OrderPresenter.
 * It also has rows that open the withdrawal, order, deposit, bank card, transaction and
 * withdrawal-setting screens. The fetch starts in initView and repeats on each "refreshWallet"
 * event, which WithDrawActivity posts after a successful cash-out. onOrderLoaded fills the text
 * views and stores the balance, which the withdraw row hands to WithDrawActivity.
 */
package com.example.module_mine.view.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.WalletContract;
import com.example.module_mine.presenter.OrderPresenter;
import com.example.module_mine.view.activity.OrderActivity;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class WalletActivity extends BaseActivity implements WalletContract.WalletView {
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R2.id.tv_arrears)
    TextView tvArrears;
    @BindView(R2.id.ll_arrears)
    LinearLayout llArrears;
    @BindView(R2.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R2.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R2.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R2.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R2.id.ll_tra_detail)
    LinearLayout llTraDetail;
    @BindView(R2.id.ll_withdraw_set)
    LinearLayout llWithdrawSet;
    /**
     * Last loaded remaining money, in the units getRemainderMoney returns. It stays 0 until the
     * first load completes.
     */
    private int balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }


    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        // An empty parameter map is sent; this screen supplies no parameters.
        HashMap<String, String> params = new HashMap<>();
        ((OrderPresenter) presenter).getMoneyBag(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的钱包");
    }

    /**
     * Runs on the main thread, so it can start the request whose reply later updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshWalletEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "refreshWallet":
                // Same empty-parameter request as initView; the reply comes back through
                // onOrderLoaded.
                HashMap<String, String> params = new HashMap<>();
                ((OrderPresenter) presenter).getMoneyBag(params);
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.ll_withdraw, R2.id.ll_arrears, R2.id.ll_deposit, R2.id.ll_bank_card, R2.id.ll_tra_detail, R2.id.ll_withdraw_set})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_withdraw) {
            // Passes the cached balance. If tapped before the first load, this is 0, and
            // WithDrawActivity then keeps its withdraw button disabled for any input.
            WithDrawActivity.start(context, balance);
        } else if (id == R.id.ll_arrears) {
            OrderActivity.start(context, true);
        } else if (id == R.id.ll_deposit) {
            openActivity(DepositActivity.class);
        } else if (id == R.id.ll_bank_card) {
            openActivity(BankActivity.class);
        } else if (id == R.id.ll_tra_detail) {
            openActivity(TraDetailActivity.class);
        } else if (id == R.id.ll_withdraw_set) {
            openActivity(SetWithDrawActivity.class);
        }
    }

    /**
     * Left empty; this screen only reads the wallet summary.
     */
    @Override
    public void onTransferSuccess(ResumeOrder result) {

    }


    @Override
    public void onOrderLoaded(ResumeOrder wallet) {
        // The balance is cached before formatting, so the withdraw row uses the same figure that
        // is displayed.
        balance = wallet.getRemainderMoney();
        //余额
        tvBalance.setText(MoneyUtils.format(Long.valueOf(wallet.getRemainderMoney())));
        //欠款
        tvArrears.setText(MoneyUtils.format(Long.valueOf(wallet.getNoPay())));
        //押金
        tvDeposit.setText(MoneyUtils.format(Long.valueOf(wallet.getDepositMoney())));
    }

    /**
     * Left empty; the deposit list is not shown on this screen.
     */
    @Override
    public void onDepositListLoaded(List<StoreDeposit> storeDepositList) {

    }


}
