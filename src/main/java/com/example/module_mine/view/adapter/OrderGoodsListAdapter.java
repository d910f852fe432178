/*
 * Binds each flattened goods, child or gift row inside OrderAdapter's nested list. Each Word shows
 * a rounded image, name, price in #ff5651, chosen mode and type, quantity, and a gift tag that is
 * visible only when isGift() is true.
 */
package com.example.module_mine.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.ResultList2;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

/**
 * 我的订单 商品列表
 */
public class OrderGoodsListAdapter extends BaseQuickAdapter<ResultList2.Item2.Word, BaseViewHolder> {

  /**
   * Package-private; OrderAdapter builds it with rows ordered as goods, their children, then
   * gifts.
   */
  OrderGoodsListAdapter(int layoutResId, @Nullable List<ResultList2.Item2.Word> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ResultList2.Item2.Word item) {

    ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
    // The chosen options are the goods mode and type descriptions.
    ImageLoader2.loadRounded(item.getGoodsImg(), 10, iv_goods_img);
    // The color is set on every bind, so it is also applied to a row whose view was recycled.
    helper.setTextColor(R.id.tv_goods_money, Color.parseColor("#ff5651"));
    helper.setText(R.id.tv_goods_name, item.getGoodsName());
    helper.setText(R.id.tv_goods_money, "¥" + MoneyUtils.format(item.getGoodsPrice()));
    // For example, mode "A" and type "B" give "已选：A；B" with a full-width separator.
    helper.setText(R.id.tv_goods_prompt, "已选：" + item.getGoodsModeDesc() + "；" + item.getGoodsTypeDesc());
    // Quantity 2 shows as "数量：X2".
    helper.setText(R.id.tv_goods_num, "数量：X" + item.getNumber());
    TextView tv_goods_table = helper.getView(R.id.tv_goods_table);

    // Both branches set the tag from isGift, because views are recycled.
    if (item.isGift()) {
      tv_goods_table.setVisibility(View.VISIBLE);
    } else {
      tv_goods_table.setVisibility(View.GONE);
    }
  }
}
