/*
 * Fills each row of the bound bank card list with the bank name and a masked card number. It also
 * registers the unbind button so taps on it reach the adapter's child-click listener.
 */
package com.example.module_mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.CardListBean;
import com.example.module_mine.R;

import java.util.List;

/**
 * 已绑定银行卡列表
 */
public class BankListAdapter extends BaseQuickAdapter<CardListBean.BankCard, BaseViewHolder> {

  public BankListAdapter(int layoutResId, @Nullable List<CardListBean.BankCard> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, CardListBean.BankCard item) {
    helper.setText(R.id.tv_bank_name, item.getBankName());
    // Three fixed groups of asterisks come before getCardNum(); for example, "1234" shows as "****
    // ****  ****  1234".
    String str = "****  ****  ****  " + item.getCardNum();
    helper.setText(R.id.tv_bank_num, str);
    helper.addOnClickListener(R.id.tv_bank_unBand);
  }
}
