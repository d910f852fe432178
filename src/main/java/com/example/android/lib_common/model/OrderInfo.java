package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialized as one graph: every nested type implements Serializable, and each list set here must
 * be a serializable implementation too. Adding or renaming a field changes the computed serial
 * version and makes older serialized copies unreadable.
 */
public class OrderInfo implements Serializable {

    private String order_id;
    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
    private String dt_create;// 订单创建时间

    private int goods_amount_total;     // 商品总金额
    /**
     * Accessors are named getOrderActualAmount and getOrderNonAmount, but any mapping by field
     * name uses order_actual_amoun and order_non_amoun as spelled.
     */
    private int order_actual_amoun;     // 实际金额
    private int order_non_amoun;     // 未收款金额
    /**
     * order_status and order_from are plain ints; no set of allowed values is defined here.
     */
    private int order_status;     // 订单状态
    private int order_from;     // 订单来源
    private int gift_price;
    private String after_salesman_phone;
    /**
     * discount_amount and discount_price are separate fields; neither is derived from the other.
     */
    private int discount_amount;
    private int exists_gift_price;
    private int discount_price;
    /**
     * An int with no unit given here.
     */
    private int count_down;
    /**
     * Held apart from goods_amount_total; no code here relates the two.
     */
    private int goods_total;        // 商品金额

    private AddressInfo address_obj;
    /**
     * Lists are null until set; getters return them without a null check or copy, and setters keep
     * the caller's list.
     */
    private List<PayInfo> pay;
    private List<OrderGoods> goods;
    /**
     * gifts and goods share OrderGoods, which also carries its own is_gift flag; nothing keeps
     * that flag in step with the list holding the item.
     */
    private List<OrderGoods> gifts;
    /**
     * Order-level child goods; each OrderGoods also has its own child_goods list.
     */
    private List<ChildGoods> child_goods;

    private int shop_id;                              // 店铺ID
    private String share_one;

    public String getAfterSalesmanPhone() {
        return after_salesman_phone;
    }

    public void setAfterSalesmanPhone(String after_salesman_phone) {
        this.after_salesman_phone = after_salesman_phone;
    }

    public int getGoodsTotal() {
        return goods_total;
    }

    public void setGoodsTotal(int goods_total) {
        this.goods_total = goods_total;
    }

    public int getShopId() {
        return shop_id;
    }

    public void setShopId(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getDiscountAmount() {
        return discount_amount;
    }

    public void setDiscountAmount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getShareOne() {
        return share_one;
    }

    public void setShareOne(String share_one) {
        this.share_one = share_one;
    }

    public int getCountDown() {
        return count_down;
    }

    public void setCountDown(int count_down) {
        this.count_down = count_down;
    }

    public AddressInfo getAddressObj() {
        return address_obj;
    }

    public void setAddressObj(AddressInfo address_obj) {
        this.address_obj = address_obj;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public String getDtCreate() {
        return dt_create;
    }

    public void setDtCreate(String dt_create) {
        this.dt_create = dt_create;
    }

    public int getGoodsAmountTotal() {
        return goods_amount_total;
    }

    public void setGoodsAmountTotal(int goods_amount_total) {
        this.goods_amount_total = goods_amount_total;
    }

    public int getOrderActualAmount() {
        return order_actual_amoun;
    }

    public void setOrderActualAmount(int order_actual_amoun) {
        this.order_actual_amoun = order_actual_amoun;
    }

    public int getOrderNonAmount() {
        return order_non_amoun;
    }

    public void setOrderNonAmount(int order_non_amoun) {
        this.order_non_amoun = order_non_amoun;
    }

    public int getOrderStatus() {
        return order_status;
    }

    public void setOrderStatus(int order_status) {
        this.order_status = order_status;
    }

    public int getOrderFrom() {
        return order_from;
    }

    public void setOrderFrom(int order_from) {
        this.order_from = order_from;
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

    public int getDiscountPrice() {
        return discount_price;
    }

    public void setDiscountPrice(int discount_price) {
        this.discount_price = discount_price;
    }


    public List<OrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public List<ChildGoods> getChildGoods() {
        return child_goods;
    }

    public void setChildGoods(List<ChildGoods> childGoods) {
        this.child_goods = childGoods;
    }

    public List<OrderGoods> getGifts() {
        return gifts;
    }

    public void setGifts(List<OrderGoods> gifts) {
        this.gifts = gifts;
    }

    public List<PayInfo> getPay() {
        return pay;
    }

    public void setPay(List<PayInfo> pay) {
        this.pay = pay;
    }

    /**
     * Static nested classes serialize on their own; an inner class would also capture and
     * serialize its enclosing OrderInfo.
     */
    public static class PayInfo implements Serializable {

        /**
         * These snake_case fields form one payment record and are filled only by setters or a
         * deserializer.
         */
        private String channel;         // 支付渠道
        private int price;             // 交易金额
        private String dt_pay;          // 交易时间
        private String price_type;      // 支付类型
        private String out_trade_no;    // 商户交易号
        private String bank_receipt;    // 支付流水号

        /**
         * Filled only by the four-argument constructor or setters; that constructor leaves the
         * payment record fields null and price at 0.
         */
        private String orderID;
        private String buyInfo;
        private String orderTime;
        private String shareChannel;

        /**
         * Declaring the four-argument constructor removes the implicit no-argument one, so this
         * keeps new PayInfo() available.
         */
        public PayInfo() {
        }

        public PayInfo(String orderID, String buyInfo, String orderTime, String shareChannel) {
            this.orderID = orderID;
            this.buyInfo = buyInfo;
            this.orderTime = orderTime;
            this.shareChannel = shareChannel;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(String buyInfo) {
            this.buyInfo = buyInfo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getShareChannel() {
            return shareChannel;
        }

        public void setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getDtPay() {
            return dt_pay;
        }

        public void setDtPay(String dt_pay) {
            this.dt_pay = dt_pay;
        }

        public String getPriceType() {
            return price_type;
        }

        public void setPriceType(String price_type) {
            this.price_type = price_type;
        }

        public String getOutTradeNo() {
            return out_trade_no;
        }

        public void setOutTradeNo(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getBankReceipt() {
            return bank_receipt;
        }

        public void setBankReceipt(String bank_receipt) {
            this.bank_receipt = bank_receipt;
        }
    }

    /**
     * Same fields as ChildGoods with no shared base type; a change to one must be made in both.
     */
    public static class GoodsItem implements Serializable {

        private String goods_id;                              // 商品ID
        private String child_goods_id;                              // 子商品ID
        private String goods_img;                          // 商品图片
        private String goods_name;                            // 商品名称
        private String goods_mode_desc;                        // 商品规格说明
        private String goods_type;
        private String goods_type_desc;
        private int goods_price;                             // 单价
        private boolean is_gift;
        private int number;                                   // 商品数量
        /**
         * Stored as received, not computed: goods_price 500 and number 3 suggest 1500, but nothing
         * here enforces it.
         */
        private int subtotal;                                 // 小计金额

        public String getGoodsId() {
            return goods_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getChildGoodsId() {
            return child_goods_id;
        }

        public void setChildGoodsId(String child_goods_id) {
            this.child_goods_id = child_goods_id;
        }

        public String getGoodsImg() {
            return goods_img;
        }

        public void setGoodsImg(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoodsName() {
            return goods_name;
        }

        public void setGoodsName(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoodsType() {
            return goods_type;
        }

        public void setGoodsType(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoodsTypeDesc() {
            return goods_type_desc;
        }

        public void setGoodsTypeDesc(String goods_type_desc) {
            this.goods_type_desc = goods_type_desc;
        }

        public String getGoodsModeDesc() {
            return goods_mode_desc;
        }

        public void setGoodsModeDesc(String goods_mode_desc) {
            this.goods_mode_desc = goods_mode_desc;
        }

        public int getGoodsPrice() {
            return goods_price;
        }

        public void setGoodsPrice(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Accessors name the property gift, while the field is is_gift.
         */
        public boolean isGift() {
            return is_gift;
        }

        public void setGift(boolean gift) {
            is_gift = gift;
        }
    }

    public static class ChildGoods implements Serializable {

        private String goods_id;                              // 商品ID
        private String child_goods_id;                              // 子商品ID
        private String goods_img;                          // 商品图片
        private String goods_name;                            // 商品名称
        private String goods_mode_desc;                        // 商品规格说明
        private String goods_type;
        private String goods_type_desc;
        private int goods_price;                             // 单价
        private boolean is_gift;
        private int number;                                   // 商品数量
        private int subtotal;                                 // 小计金额

        public String getGoodsId() {
            return goods_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getChildGoodsId() {
            return child_goods_id;
        }

        public void setChildGoodsId(String child_goods_id) {
            this.child_goods_id = child_goods_id;
        }

        public String getGoodsImg() {
            return goods_img;
        }

        public void setGoodsImg(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoodsName() {
            return goods_name;
        }

        public void setGoodsName(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoodsType() {
            return goods_type;
        }

        public void setGoodsType(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoodsTypeDesc() {
            return goods_type_desc;
        }

        public void setGoodsTypeDesc(String goods_type_desc) {
            this.goods_type_desc = goods_type_desc;
        }

        public String getGoodsModeDesc() {
            return goods_mode_desc;
        }

        public void setGoodsModeDesc(String goods_mode_desc) {
            this.goods_mode_desc = goods_mode_desc;
        }

        public int getGoodsPrice() {
            return goods_price;
        }

        public void setGoodsPrice(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public boolean isGift() {
            return is_gift;
        }

        public void setGift(boolean gift) {
            is_gift = gift;
        }
    }

    /**
     * Adds a child_goods list to the ChildGoods fields; ChildGoods has no such list, so nesting
     * stops at two levels.
     */
    public static class OrderGoods implements Serializable {

        private String goods_id;                              // 商品ID
        private String goods_img;                          // 商品图片
        private String goods_name;                            // 商品名称
        private int goods_price;                             // 商品单价
        private int number;                                   // 商品数量
        private String goods_type;
        private String goods_type_desc;
        private String goods_mode_desc;
        private int subtotal;                                 // 小计金额

        private String child_goods_id;
        private boolean is_gift;
        private List<ChildGoods> child_goods;


        public List<ChildGoods> getChildGoods() {
            return child_goods;
        }

        public void setChildGoods(List<ChildGoods> child_goods) {
            this.child_goods = child_goods;
        }

        public String getGoodsId() {
            return goods_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getChildGoodsId() {
            return child_goods_id;
        }

        public void setChildGoodsId(String child_goods_id) {
            this.child_goods_id = child_goods_id;
        }

        public String getGoodsImg() {
            return goods_img;
        }

        public void setGoodsImg(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoodsName() {
            return goods_name;
        }

        public void setGoodsName(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoodsType() {
            return goods_type;
        }

        public void setGoodsType(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoodsTypeDesc() {
            return goods_type_desc;
        }

        public void setGoodsTypeDesc(String goods_type_desc) {
            this.goods_type_desc = goods_type_desc;
        }

        public String getGoodsModeDesc() {
            return goods_mode_desc;
        }

        public void setGoodsModeDesc(String goods_mode_desc) {
            this.goods_mode_desc = goods_mode_desc;
        }

        public int getGoodsPrice() {
            return goods_price;
        }

        public void setGoodsPrice(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public boolean isGift() {
            return is_gift;
        }

        public void setGift(boolean gift) {
            is_gift = gift;
        }
    }

    /**
     * Same six fields as the flat address in OrderRequest.
     */
    public static class AddressInfo implements Serializable {


        private String realname;
        private String area;
        private String city;
        private String province;
        private String street;
        private String telphone;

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
    }


}
