/*
 * Card coupon list whose rows ignore their String item; each bind only registers ll_arrow, so taps
 * on it go to the adapter's child-click listener.
 */
package com.example.module_mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_mine.R;

import java.util.List;

/**
 * 卡券 列表
 */
public class CardCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public CardCouponAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, String item) {

    // This is the row's only clickable child handled through the adapter.
    helper.addOnClickListener(R.id.ll_arrow);
  }
}
