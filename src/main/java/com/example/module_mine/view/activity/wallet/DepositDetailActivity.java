/*
 * Shows one store deposit passed in by start() and lets the user transfer it out. initData reads
 * the StoreDeposit extra and fills the title and money texts. The pay button checks the deposit
 * and opens a confirm dialog. On confirm, onDefine sends the store id with deposit_type 1 to the
 * presenter. onTransferSuccess shows a toast, posts "refreshWallet" so the deposit list reloads,
 * and finishes.
 */
package com.example.module_mine.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.StoreDeposit;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.WalletContract;
import com.example.module_mine.presenter.OrderPresenter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class DepositDetailActivity extends BaseActivity implements PromptDialog.DefineCallback, WalletContract.WalletView {
    @BindView(R2.id.tv_home_money)
    TextView tvHomeMoney;
    @BindView(R2.id.ll_home_paid)
    LinearLayout llHomePaid;
    @BindView(R2.id.tv_package_money)
    TextView tvPackageMoney;
    @BindView(R2.id.ll_package_paid)
    LinearLayout llPackagePaid;
    @BindView(R2.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R2.id.bt_paid)
    Button btPaid;
    @BindView(R2.id.tv_room_money)
    TextView tvRoomMoney;
    @BindView(R2.id.ll_room_paid)
    LinearLayout llRoomPaid;
    @BindView(R2.id.tv_paid_room_money)
    TextView tvPaidRoomMoney;
    @BindView(R2.id.bt_paid_room)
    Button btPaidRoom;
    @BindView(R2.id.ll_paid)
    LinearLayout llPaid;
    /**
     * Set only in initData from the "depositBean" extra. It stays null if the extra is missing or
     * the cast fails, and the pay button then does nothing.
     */
    private StoreDeposit depositBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any exception, such as a null extra reaching getStoreName, stops the remaining field
        // setup and is only printed; the screen still opens.
        try {
            depositBean = (StoreDeposit) getIntent().getSerializableExtra("depositBean");
            setTitleText(depositBean.getStoreName());
            // Each amount goes through MoneyUtils.format and gets a yuan-sign prefix.
            tvHomeMoney.setText("¥" + MoneyUtils.format(depositBean.getDepositMoney()));
            tvPackageMoney.setText("¥" + MoneyUtils.format(depositBean.getPackageDepositMoney()));
            tvPaidMoney.setText("已缴纳：¥" + MoneyUtils.format(depositBean.getDepositTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        btPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositBean != null) {
                    // A total of exactly 0 shows a toast instead of the dialog, so onDefine is
                    // reached only for a loaded deposit with a nonzero total.
                    if (depositBean.getDepositTotal() == 0) {
                        ToastUtils.show(context, "无押金");
                        return;
                    }
                    // The static callback is set just before the dialog is shown, so its confirm
                    // button calls this activity's onDefine.
                    PromptDialog.setDefineCallback(DepositDetailActivity.this);
                    PromptDialog.newDefineDialog("确定要转出押金吗？", "确定", "再想想").
                            show(getSupportFragmentManager(), "DepositDetailActivity");
                }
            }
        });
    }

    public static void start(Context context, StoreDeposit depositBean) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        // Stored as "depositBean", the key initData reads back with getSerializableExtra.
        intent.putExtra("depositBean", depositBean);
        context.startActivity(intent);
    }

    @Override
    public void onOrderLoaded(ResumeOrder order) {

    }

    @Override
    public void onTransferSuccess(ResumeOrder order) {
        ToastUtils.show(context, "转出成功");
        // Tells DepositActivity, through its "refreshWallet" subscription, to reload before this
        // screen closes.
        EventBus.getDefault().post(new EventMessage("refreshWallet"));
        finish();
    }

    @Override
    public void onDepositListLoaded(List<StoreDeposit> deposits) {

    }

    @Override
    public void onDefine() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the store id of the shown deposit with deposit_type 1; the result comes back in
        // onTransferSuccess.
        map.put("store_id", depositBean.getStoreId());
        map.put("deposit_type", 1);
        ((OrderPresenter) presenter).depositMoney(map);
    }

    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }
}
