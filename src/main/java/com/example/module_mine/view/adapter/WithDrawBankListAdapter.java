/*
 * Binds one bank card into a row of the withdrawal card list: the bank name, the card number after
 * a fixed prefix, and a selection marker driven by the card's choose flag.
 */
package com.example.module_mine.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.CardListBean;
import com.example.module_mine.R;

import java.util.List;

/**
 * 提现银行卡列表item
 */
public class WithDrawBankListAdapter extends BaseQuickAdapter<CardListBean.BankCard, BaseViewHolder> {

    public WithDrawBankListAdapter(int layoutResId, @Nullable List<CardListBean.BankCard> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CardListBean.BankCard item) {
        bindBankItem(helper, item);
    }

    protected void bindBankItem(@NonNull BaseViewHolder helper, CardListBean.BankCard data) {
        helper.setText(R.id.tv_pay_way, data.getBankName());
        // The card number is shown exactly as returned after the prefix. String concatenation
        // turns a null number into "尾号null".
        helper.setText(R.id.tv_pay_int, "尾号" + data.getCardNum());
        //选中图标
        ImageView ivPayChoose = helper.getView(R.id.iv_pay_choose);
        // Both branches set the background, so a recycled row never keeps the previous card's
        // marker. It uses the same two images as the payment method list.
        if (data.isChoose()) {
            //当前选中
            ivPayChoose.setBackgroundResource(R.mipmap.iv_choose_pay);
        } else {
            //当前未选中
            ivPayChoose.setBackgroundResource(R.mipmap.iv_choosed_pay);
        }

    }
}
