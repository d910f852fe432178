/*
 * Binds one selectable payment method into a list row: name and description text, an icon, and a
 * selection marker. The description line is hidden when it is empty. The icon comes from a remote
 * image when one is given and otherwise from a local resource picked by the method's type. The
 * marker background follows the item's choose flag.
 */
package com.example.module_mine.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.SelectItem;
import com.example.module_mine.R;

import java.util.List;

/**
 * 支付方式列表item
 */
public class PayListAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    public PayListAdapter(int layoutResId, @Nullable List<SelectItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectItem item) {
        bindPayItem(helper, item);
    }

    protected void bindPayItem(@NonNull BaseViewHolder helper, SelectItem data) {
        helper.setText(R.id.tv_pay_way, data.getName());
        helper.setText(R.id.tv_pay_int, data.getDesc());

        ImageView ivPayIcon;
        TextView tvPayInt;
        ivPayIcon = helper.getView(R.id.iv_pay_icon);
        tvPayInt = helper.getView(R.id.tv_pay_int);


        // TextUtils.isEmpty treats null and "" alike, so both hide the description line after
        // setText has already run with the same value.
        if (!TextUtils.isEmpty(data.getDesc())) {
            tvPayInt.setVisibility(View.VISIBLE);
        } else {
            tvPayInt.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getImg())) {
            ImageLoader2.loadWithDefaultIcon(data.getImg(), ivPayIcon);
        } else {
            // A remote image takes precedence, and the type is read only when getImg is null or
            // empty. A type other than ali, wechat or bank sets no icon here.
            switch (data.getType()) {
                case "ali":
                    ivPayIcon.setImageResource(R.mipmap.icon_pay_zfb);
                    break;
                case "wechat":
                    ivPayIcon.setImageResource(R.mipmap.icon_pay_wx);
                    break;
                case "bank":
                    ivPayIcon.setImageResource(R.mipmap.icon_bank); // 银行卡
                    break;
            }
        }


        ImageView ivPayChoose = helper.getView(R.id.iv_pay_choose);
        // Selection is stored on the item itself, so the marker changes only once the item's flag
        // is updated and its row is bound again.
        if (data.isChoose()) {
            //当前选中
            ivPayChoose.setBackgroundResource(R.mipmap.iv_choose_pay);
        } else {
            //当前未选中
            ivPayChoose.setBackgroundResource(R.mipmap.iv_choosed_pay);
        }

    }
}
