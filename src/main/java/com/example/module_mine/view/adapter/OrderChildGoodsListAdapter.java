/*
 * Binds each child goods item of an order into a row with a rounded image, name, price, chosen
 * mode and type, and quantity. A gift tag is shown only when isGift() is true, and the ll_tip
 * block is hidden on every row.
 */
package com.example.module_mine.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

public class OrderChildGoodsListAdapter extends BaseQuickAdapter<OrderInfo.ChildGoods, BaseViewHolder> {

  /**
   * Package-private; OrderGoodsDetailAdapter creates it for an item's child goods.
   */
  OrderChildGoodsListAdapter(int layoutResId, @Nullable List<OrderInfo.ChildGoods> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, OrderInfo.ChildGoods item) {

    ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
    ImageLoader2.loadRounded(item.getGoodsImg(), 10, iv_goods_img);
    helper.setText(R.id.tv_goods_name, item.getGoodsName());
    helper.setText(R.id.tv_goods_money, "¥" + MoneyUtils.format(item.getGoodsPrice()));
    // For example, mode "A" and type "B" give "已选：A;  B".
    helper.setText(R.id.tv_goods_prompt, "已选：" + item.getGoodsModeDesc() + ";"
        + "  " + item.getGoodsTypeDesc());
    helper.setText(R.id.tv_goods_num, "数量：X" + item.getNumber());
    TextView tv_goods_table = helper.getView(R.id.tv_goods_table);

    // Hidden on every bind, whatever the item holds.
    helper.setGone(R.id.ll_tip, true);
    // Both branches set the tag, because views are recycled.
    if (item.isGift()) {
      tv_goods_table.setVisibility(View.VISIBLE);
    } else {
      tv_goods_table.setVisibility(View.GONE);
    }
  }
}
