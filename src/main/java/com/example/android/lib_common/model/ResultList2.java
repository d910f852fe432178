/*
 * Gson model of a page of orders: items holds Item2 orders, each with its id, times, status codes,
 * totals, and two Word lists for goods and gifts. A Word row can nest child rows through children,
 * so goods form a tree. Two fields can change after parsing: countDown has a setter so the
 * remaining time can be updated, and valid is a local flag with no annotation. Lists start empty,
 * so a missing key gives an empty list rather than null.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's orders: each order with its goods and its gifts.
 */
public class ResultList2 implements Serializable {

    /**
     * Null when the JSON has no items key, unlike the initialized lists inside Item2.
     */
    @SerializedName("items")
    private List<Item2> items;

    public List<Item2> getItems() {
        return items;
    }

    public static class Item2 implements Serializable {

        @SerializedName("order_id")
        private String orderId;

        @SerializedName("create_time")
        private String createTime;

        @SerializedName("goods_type")
        private String goodsType;

        /**
         * The order-level name, separate from the goods_name of each Word row.
         */
        @SerializedName("goods_name")
        private String goodsName;

        /** Order status: 1 unpaid, 2 paid, 4/8 to evaluate, others closed. */
        @SerializedName("status")
        private int status;

        /** 1 not yet sent to pay, 2 waiting for the payment (counting down). */
        @SerializedName("pay_status")
        private int payStatus;

        /** Milliseconds left to pay. */
        @SerializedName("count_down")
        private int countDown;

        @SerializedName("goods_count")
        private int goodsCount;

        /**
         * Total amount as an integer; it is neither converted nor summed from goodsList here.
         */
        @SerializedName("order_amount_total")
        private int orderAmountTotal;

        /**
         * Initialized so that a missing goods_list key gives an empty list; an explicit JSON null
         * still sets it to null.
         */
        @SerializedName("goods_list")
        private List<Word> goodsList = new ArrayList<>();

        /**
         * Same as goodsList: empty when the key is missing, null only when the JSON says null.
         */
        @SerializedName("gift_list")
        private List<Word> giftList = new ArrayList<>();

        private boolean valid;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getStatus() {
            return status;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getCountDown() {
            return countDown;
        }

        /**
         * Stored as an int: a value of 1800000 is 30 minutes, far below the int limit of about
         * 24.8 days of milliseconds.
         */
        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getOrderAmountTotal() {
            return orderAmountTotal;
        }

        public List<Word> getGoodsList() {
            return goodsList;
        }

        public List<Word> getGiftList() {
            return giftList;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /** One goods row of an order. */
        public static class Word implements Serializable {

            @SerializedName("goods_type")
            private String goodsType;

            @SerializedName("goods_img")
            private String goodsImg;

            @SerializedName("goods_name")
            private String goodsName;

            /**
             * Price of one goods row as an integer, separate from the order total.
             */
            @SerializedName("goods_price")
            private int goodsPrice;

            @SerializedName("goods_mode_desc")
            private String goodsModeDesc;

            @SerializedName("goods_type_desc")
            private String goodsTypeDesc;

            @SerializedName("number")
            private int number;

            /**
             * JSON is_gift maps to the field gift, so the getter is isGift.
             */
            @SerializedName("is_gift")
            private boolean gift;

            /**
             * The same Word type nests here, so children can have children of their own; the list
             * is empty when the key is missing.
             */
            @SerializedName("children")
            private List<Word> children = new ArrayList<>();

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsModeDesc() {
                return goodsModeDesc;
            }

            public String getGoodsTypeDesc() {
                return goodsTypeDesc;
            }

            public int getNumber() {
                return number;
            }

            public boolean isGift() {
                return gift;
            }

            public List<Word> getChildren() {
                return children;
            }
        }
    }
}
