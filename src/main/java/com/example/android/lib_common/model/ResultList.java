/*
 * Model of the gifts answer: ret_list holds groups, each with a rank and detail rows giving item
 * name, note, quantity, and validity start and end. Field names are the JSON keys themselves, and
 * every class is Serializable.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts a goods comes with (app_goods_give): groups of "buy 1, get rank" with their items.
 */
public class ResultList implements Serializable {
    private List<ResultGroup> ret_list;

    public List<ResultGroup> getRetList() {
        return ret_list;
    }

    public static class ResultGroup implements Serializable {
        /**
         * The rank is read as the integer sent; this class gives it no meaning.
         */
        private int rank;
        private List<ResultDetail> details;

        public int getRank() {
            return rank;
        }

        public List<ResultDetail> getDetails() {
            return details;
        }

        public static class ResultDetail implements Serializable {
            private String item_name;
            private String note;
            /**
             * Quantity is 0 when the key is absent.
             */
            private int quantity;
            /**
             * Start and end times stay strings; no date parsing happens here.
             */
            private String start_time;
            private String end_time;

            public String getItemName() {
                return item_name;
            }

            public String getNote() {
                return note;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getStartTime() {
                return start_time;
            }

            public String getEndTime() {
                return end_time;
            }
        }
    }
}
