package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * Description:订单实体
 */
public class OrderSummary implements Serializable {

    private String order_id; //订单ID
    /**
     * An int with no unit given here.
     */
    private int money;//金额
    /**
     * Named store_id, whereas OrderInfo and OrderRequest use shop_id; any mapping by field name
     * depends on each spelling.
     */
    private int store_id;
    private String goods_type;
    private String goods_name;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getStoreId() {
        return store_id;
    }

    public void setStoreId(int store_id) {
        this.store_id = store_id;
    }

    public String getGoodsType() {
        return goods_type;
    }

    public void setGoodsType(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public void setGoodsName(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }
}
