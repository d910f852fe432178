/*
 * Binds each order line item as a product row: a rounded image loaded from getNote(), the name
 * from getItemName(), a price from MoneyUtils.format(getQuantity()) after a ¥ sign, a chosen line
 * joining start and end time with a full-width semicolon, a fixed quantity text of X1, and a tag
 * view.
 */
package com.example.module_study.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.ResultList.ResultGroup.ResultDetail;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_study.R;

import java.util.List;

/**
 * 订单适配器
 */
public class OrderGiftAdapter extends BaseQuickAdapter<ResultDetail, BaseViewHolder> {

    public OrderGiftAdapter(int layoutResId, @Nullable List<ResultDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResultDetail item) {


        //商品图片
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);

        ImageLoader2.loadRounded(item.getNote(), 10, iv_goods_img);

        //商品名称
        helper.setText(R.id.tv_goods_name, item.getItemName());

        //商品价格
        helper.setText(R.id.tv_goods_money, "¥" + MoneyUtils.format(item.getQuantity()));

        //已选
        helper.setText(R.id.tv_goods_prompt, "已选：" + item.getStartTime() + "；" + item.getEndTime());

        //数量
        helper.setText(R.id.tv_goods_num, "数量：X1");

        TextView tv_goods_table = helper.getView(R.id.tv_goods_table);

        // Made visible on every bind with no condition, so each row shows the tag whatever the
        // item holds.
        tv_goods_table.setVisibility(View.VISIBLE);
    }
}
