package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's orders: each order with its goods and its gifts.
 */
public class ResultList2 implements Serializable {

    @SerializedName("items")
    private List<Item2> items;

    public List<Item2> getItems() {
        return items;
    }

    public static class Item2 implements Serializable {

        @SerializedName("order_id")
        private String text;

        @SerializedName("create_time")
        private String label;

        @SerializedName("goods_type")
        private String height;

        @SerializedName("goods_name")
        private String line;

        /** Order status: 1 unpaid, 2 paid, 4/8 to evaluate, others closed. */
        @SerializedName("status")
        private int rank;

        /** 1 not yet sent to pay, 2 waiting for the payment (counting down). */
        @SerializedName("pay_status")
        private int index;

        /** Milliseconds left to pay. */
        @SerializedName("count_down")
        private int count;

        @SerializedName("goods_count")
        private int offset;

        @SerializedName("order_amount_total")
        private int column;

        @SerializedName("goods_list")
        private List<Word> words = new ArrayList<>();

        @SerializedName("gift_list")
        private List<Word> lines = new ArrayList<>();

        private boolean valid;

        public String getText() {
            return text;
        }

        public String getLabel() {
            return label;
        }

        public String getHeight() {
            return height;
        }

        public String getLine() {
            return line;
        }

        public int getRank() {
            return rank;
        }

        public int getIndex() {
            return index;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getOffset() {
            return offset;
        }

        public int getColumn() {
            return column;
        }

        public List<Word> getWords() {
            return words;
        }

        public List<Word> getLines() {
            return lines;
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
            private String text;

            @SerializedName("goods_img")
            private String source;

            @SerializedName("goods_name")
            private String target;

            @SerializedName("goods_price")
            private int start;

            @SerializedName("goods_mode_desc")
            private String note;

            @SerializedName("goods_type_desc")
            private String symbol;

            @SerializedName("number")
            private int end;

            @SerializedName("is_gift")
            private boolean enabled;

            @SerializedName("children")
            private List<Word> children = new ArrayList<>();

            public String getText() {
                return text;
            }

            public String getSource() {
                return source;
            }

            public String getTarget() {
                return target;
            }

            public int getStart() {
                return start;
            }

            public String getNote() {
                return note;
            }

            public String getSymbol() {
                return symbol;
            }

            public int getEnd() {
                return end;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public List<Word> getChildren() {
                return children;
            }
        }
    }
}
