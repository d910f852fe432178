/*
 * Binds one payment record of an order into a list row. convert passes each item to bindOrderInfo,
 * which first registers child click listeners on the three copy targets. It then walks the
 * record's fields one at a time: a non-null field shows its row and fills its text, and a null
 * field hides the whole row. The pay-money row is built from the formatted price, a label chosen
 * by price type, and the channel.
 */
package com.example.module_mine.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

/**
 * 订单列表
 */
public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfo.PayInfo, BaseViewHolder> {

    /**
     * The caller supplies the row layout, and it must contain every view id looked up in
     * bindOrderInfo, because getView returns null for a missing id and the visibility calls would
     * then throw.
     */
    public OrderInfoAdapter(int layoutResId, @Nullable List<OrderInfo.PayInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderInfo.PayInfo item) {
        bindOrderInfo(helper, item);
    }

    protected void bindOrderInfo(@NonNull BaseViewHolder helper, OrderInfo.PayInfo data) {
        // Clicks on these ids go to the adapter's child-click listener along with the row
        // position; what happens on a click is decided by whoever sets that listener.
        helper.addOnClickListener(R.id.tv_copy_order_number)
                .addOnClickListener(R.id.tv_trade_number)
                .addOnClickListener(R.id.tv_copy_ship_number);

        LinearLayout lllOrderNumber, llBuyInfo, llOrderTime, llShareChannel, llPayChannel, llTradeNumber, llPayTime, llPayMoney;

        lllOrderNumber = helper.getView(R.id.ll_order_number);
        llBuyInfo = helper.getView(R.id.ll_buy_info);
        llOrderTime = helper.getView(R.id.ll_order_time);
        llShareChannel = helper.getView(R.id.ll_share_channel);
        llPayChannel = helper.getView(R.id.ll_pay_channel);
        llTradeNumber = helper.getView(R.id.ll_trade_number);
        llPayTime = helper.getView(R.id.ll_pay_time);
        llPayMoney = helper.getView(R.id.ll_pay_money);


        // Rows are recycled, so each field sets visibility in both branches; without the else a
        // row would keep whatever state an earlier item left. Only null hides a row, so an empty
        // string still shows the row with blank text.
        if (data.getOrderID() != null) {
            lllOrderNumber.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_number, data.getOrderID());
        } else {
            lllOrderNumber.setVisibility(View.GONE);
        }

        if (data.getBuyInfo() != null) {
            llBuyInfo.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_buy_info, data.getBuyInfo());
        } else {
            llBuyInfo.setVisibility(View.GONE);
        }

        if (data.getOrderTime() != null) {
            llOrderTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_time, data.getOrderTime());
        } else {
            llOrderTime.setVisibility(View.GONE);
        }

        if (data.getChannel() != null) {
            llPayChannel.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_channel, data.getChannel());

            // Only the two listed channel names change the small icon. The channel text above is
            // shown for any value.
            switch (data.getChannel()) {
                case "微信":
                    //微信
                    helper.setImageResource(R.id.image, R.mipmap.icon_little_wxpay);
                    break;
                case "支付宝":
                    //支付宝
                    helper.setImageResource(R.id.image, R.mipmap.icon_little_alipay);
                    break;
            }

        } else {
            llPayChannel.setVisibility(View.GONE);
        }


        if (data.getOutTradeNo() != null) {
            llTradeNumber.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_trade_number, data.getOutTradeNo());
        } else {
            llTradeNumber.setVisibility(View.GONE);
        }

        if (data.getDtPay() != null) {
            llPayTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_time, data.getDtPay());
        } else {
            llPayTime.setVisibility(View.GONE);
        }

        // The price type only picks the label. A type other than 01 to 04 shows the row but sets
        // no new text on tv_pay_money.
        if (data.getPriceType() != null) {
            llPayMoney.setVisibility(View.VISIBLE);
            switch (data.getPriceType()) {
                // Types 01 to 03 put the channel straight after the label with no separator. For a
                // price formatted as X with channel 微信 this gives "X 订金微信", and a null channel
                // leaves just "X 订金".
                case "01":
                    //定金
                    helper.setText(R.id.tv_pay_money,
                            MoneyUtils.format(data.getPrice()) + " 订金" + (data.getChannel() != null ? data.getChannel() : ""));
                    break;
                case "02":
                    //尾款
                    helper.setText(R.id.tv_pay_money,
                            MoneyUtils.format(data.getPrice()) + " 尾款" + (data.getChannel() != null ? data.getChannel() : ""));
                    break;
                case "03":
                    //部分收款
                    helper.setText(R.id.tv_pay_money,
                            MoneyUtils.format(data.getPrice()) + " 部分收款" + (data.getChannel() != null ? data.getChannel() : ""));
                    break;
                // Here the parenthesis is closed whether or not a channel is present.
                case "04":
                    //全款
                    helper.setText(R.id.tv_pay_money,
                            MoneyUtils.format(data.getPrice()) + "  (全款" + (data.getChannel() != null ? "-" + data.getChannel() : "") + ")");
                    break;
            }
        } else {
            llPayMoney.setVisibility(View.GONE);
        }

        // Each block touches only its own row, so the share-channel block does not depend on the
        // order of the blocks above it.
        if (data.getShareChannel() != null) {
            llShareChannel.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_share_channel, data.getShareChannel());
        } else {
            llShareChannel.setVisibility(View.GONE);
        }

    }

}
