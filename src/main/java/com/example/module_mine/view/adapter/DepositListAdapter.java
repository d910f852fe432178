/*
 * Binds each StoreDeposit to a row with the store name, the amount already paid and the amount
 * still due. Both amounts are formatted by MoneyUtils, and the due amount is colored red through
 * an HTML font tag.
 */
package com.example.module_mine.view.adapter;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.StoreDeposit;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

/**
 * 保证金 列表
 */
public class DepositListAdapter extends BaseQuickAdapter<StoreDeposit, BaseViewHolder> {

  public DepositListAdapter(int layoutResId, @Nullable List<StoreDeposit> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, StoreDeposit item) {
    // Html.fromHtml turns the font tag into a colored span, so only the "¥" and amount after 待缴纳：
    // turn #ff5651 while the label keeps the default color.
    helper.setText(R.id.tv_store_name, item.getStoreName())
        .setText(R.id.tv_paid_money, "已缴纳：¥" + MoneyUtils.format(item.getDepositTotal()))
        .setText(R.id.tv_payment_money, Html.fromHtml("待缴纳：" + "<font color='#ff5651'>"
            + "¥" + MoneyUtils.format(item.getNeedPay()) + "</font>"));

    TextView tv_paid_money = helper.getView(R.id.tv_paid_money);

    LinearLayout ll_payment = helper.getView(R.id.ll_payment);
  }
}
