/*
 * Binds each gift-bag service item: an optional selection marker, a rounded image, the name, and a
 * chosen-options line prefixed 已选：. The price markup puts the currency sign and the amount in
 * separate myfont spans sized 30px and 50px, and Html.fromHtml hands that unknown tag to
 * FontTagHandler.
 */
package com.example.module_study.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.ServiceItem;
import com.example.android.lib_common.widget.FontTagHandler;
import com.example.module_study.R;

/**
 * 礼包适配器
 */
public class GiftBagAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {

    /**
     * Fixed at construction; false hides the marker on every row whatever isChoose() returns.
     */
    private boolean selectable;

    public GiftBagAdapter(int layoutResId, boolean selectable) {
        super(layoutResId);
        this.selectable = selectable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceItem item) {

        //礼包是否被选中
        ImageView mSelect = helper.getView(R.id.iv_select);
        if (selectable) {
            mSelect.setVisibility(View.VISIBLE);
            // The marker image is chosen from isChoose() on every bind, so changing the flag and
            // refreshing the row updates it.
            if (item.isChoose()) {
                //选中
                mSelect.setBackgroundResource(R.mipmap.iv_selected_round);
            } else {
                //未选中
                mSelect.setBackgroundResource(R.mipmap.iv_unselected_round);
            }
        } else {
            mSelect.setVisibility(View.GONE);
        }

        //加载礼包币价格
        TextView tv_goods_money = helper.getView(R.id.tv_goods_money);
        //商品图片
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);

        ImageLoader2.loadRounded(item.getImg(), 10, iv_goods_img);

        //商品名称
        helper.setText(R.id.tv_goods_name, item.getName())
                //已选
                .setText(R.id.tv_goods_norm, "已选：" + item.getDesc());

        //加载礼包价格字体样式
        tv_goods_money.setText(Html.fromHtml("<myfont  size='30px'>" + "¥  " + "</myfont>" + "<myfont  size='50px'>" + item.getMoney() + "</myfont>", null, new FontTagHandler("myfont")));

    }
}
