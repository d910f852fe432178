/*
 * Binds each goods item on the order detail screen with its image, name, price, options, quantity
 * and a gift tag. Items that have child goods get an expand bar; tapping it hides the bar and
 * shows a nested list built with OrderChildGoodsListAdapter, and ll_put_away reverses that. Every
 * bind starts with the content collapsed.
 */
package com.example.module_mine.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

/**
 * 我的订单-订单详情 商品列表
 */
public class OrderGoodsDetailAdapter extends BaseQuickAdapter<OrderInfo.OrderGoods, BaseViewHolder> {

  public OrderGoodsDetailAdapter(int layoutResId, @Nullable List<OrderInfo.OrderGoods> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, OrderInfo.OrderGoods item) {

    ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
    // mContext is the base adapter's context; 10 is the rounding passed to ImageLoader2.
    ImageLoader2.loadRounded(item.getGoodsImg(), 10, iv_goods_img);
    LinearLayout ll_expand = helper.getView(R.id.ll_expand);
    LinearLayout ll_expand_content = helper.getView(R.id.ll_expand_content);
    LinearLayout ll_put_away = helper.getView(R.id.ll_put_away);

    helper.setText(R.id.tv_goods_name, item.getGoodsName());
    helper.setText(R.id.tv_goods_money, "¥" + MoneyUtils.format(item.getGoodsPrice()));
    helper.setText(R.id.tv_goods_prompt, "已选：" + item.getGoodsModeDesc()
        + "；" + item.getGoodsTypeDesc());
    helper.setText(R.id.tv_goods_num, "数量：X" + item.getNumber());
    TextView tv_goods_table = helper.getView(R.id.tv_goods_table);

    if (item.isGift()) {
      tv_goods_table.setVisibility(View.VISIBLE);
    } else {
      tv_goods_table.setVisibility(View.GONE);
    }
    // A null list and an empty list are treated the same: there is no bar and no content.
    if (item.getChildGoods() != null && item.getChildGoods().size() > 0) {
      ll_expand.setVisibility(View.VISIBLE);
      // Collapsed on each bind, so a recycled or rebound row never opens already expanded.
      ll_expand_content.setVisibility(View.GONE);

      RecyclerView rv_child_goods = helper.getView(R.id.rv_child_goods);
      rv_child_goods.setLayoutManager(new LinearLayoutManager(mContext));
      // Child rows reuse the item_order_goods layout that the parent list also uses.
      OrderChildGoodsListAdapter mChildGoodsAdapter = new OrderChildGoodsListAdapter(R.layout.item_order_goods, item.getChildGoods());
      rv_child_goods.setAdapter(mChildGoodsAdapter);
    } else {
      ll_expand.setVisibility(View.GONE);
      ll_expand_content.setVisibility(View.GONE);
    }
    // 展开
    ll_expand.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ll_expand.setVisibility(View.GONE);
        ll_expand_content.setVisibility(View.VISIBLE);
      }
    });
    // 收起
    ll_put_away.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ll_expand.setVisibility(View.VISIBLE);
        ll_expand_content.setVisibility(View.GONE);
      }
    });
  }
}
