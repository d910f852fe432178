package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The serial version is computed from the class shape, so adding or renaming a field makes
 * previously serialized copies unreadable.
 */
public class OrderRequest implements Serializable {

    /**
     * Field names mix snake_case and camelCase and differ from the accessor names; any mapping by
     * field name sees these spellings.
     */
    private int goods_amount_total; // 商品总金额
    private int address_id;   // 地址id
    private int order_type;     // 订单类型
    private int order_from;     // 订单来源
    private String goodsName;   //商品名字
    private String goodsType;
    private String goodsPrompt;
    private int goodsPrice;
    private int exists_gift_price;
    private int gift_price;
    /**
     * Held apart from goods_amount_total; nothing here keeps the two consistent.
     */
    private int order_amount_total; // 订单总金额
    private int goodsNum;
    /**
     * Same address fields as OrderInfo.AddressInfo, held flat on the request.
     */
    private String realname;
    private String province;
    private String city;
    private String area;
    private String street;
    private String telphone;
    private int goods_id;       // 商品ID
    private String goodsImg;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through here.
     */
    private List<Integer> gift_id_list;
    private int shop_id;        // 店铺ID

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrompt() {
        return goodsPrompt;
    }

    public void setGoodsPrompt(String goodsPrompt) {
        this.goodsPrompt = goodsPrompt;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGiftPrice() {
        return gift_price;
    }

    public void setGiftPrice(int gift_price) {
        this.gift_price = gift_price;
    }

    public int getExistsGiftPrice() {
        return exists_gift_price;
    }

    public void setExistsGiftPrice(int exists_gift_price) {
        this.exists_gift_price = exists_gift_price;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getOrderType() {
        return order_type;
    }

    public void setOrderType(int order_type) {
        this.order_type = order_type;
    }

    public int getOrderFrom() {
        return order_from;
    }

    public void setOrderFrom(int order_from) {
        this.order_from = order_from;
    }

    public int getGoodsAmountTotal() {
        return goods_amount_total;
    }

    public void setGoodsAmountTotal(int goods_amount_total) {
        this.goods_amount_total = goods_amount_total;
    }

    public int getOrderAmountTotal() {
        return order_amount_total;
    }

    public void setOrderAmountTotal(int order_amount_total) {
        this.order_amount_total = order_amount_total;
    }

    public int getAddressId() {
        return address_id;
    }

    public void setAddressId(int address_id) {
        this.address_id = address_id;
    }

    public int getGoodsId() {
        return goods_id;
    }

    public void setGoodsId(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getShopId() {
        return shop_id;
    }

    public void setShopId(int shop_id) {
        this.shop_id = shop_id;
    }

    public List<Integer> getGiftIdList() {
        return gift_id_list;
    }

    public void setGiftIdList(List<Integer> gift_id_list) {
        this.gift_id_list = gift_id_list;
    }


}
