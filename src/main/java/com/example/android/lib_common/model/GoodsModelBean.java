/*
 * Model of a goods item's specs: ret_list gives one GoodsSpec per title with its selectable
 * values, and goods_model_list holds the concrete models, each with a price and a picture URL,
 * told apart by their g_model and g_type strings. Field names are the JSON keys themselves, since
 * there are no annotations.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The specs of a goods (aunt_goods_models/{id}): one value list per spec title, and the models
 * that the g_model/g_type values pick.
 */
public class GoodsModelBean implements Serializable {
    private List<GoodsSpec> ret_list;
    private List<GoodsModel> goods_model_list;

    public List<GoodsSpec> getRetList() {
        return ret_list;
    }

    public List<GoodsModel> getGoodsModelList() {
        return goods_model_list;
    }

    public static class GoodsSpec implements Serializable {
        private String title;
        private List<GoodsSpecValue> value_list;

        public String getTitle() {
            return title;
        }

        public List<GoodsSpecValue> getValueList() {
            return value_list;
        }

        public static class GoodsSpecValue implements Serializable {
            private String name;
            private String label;
            /**
             * field_name is kept as plain text; nothing in this class links it to a GoodsModel
             * field.
             */
            private String field_name;

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getFieldName() {
                return field_name;
            }
        }
    }

    public static class GoodsModel implements Serializable {
        private int id;
        /**
         * Integer price as sent; no unit conversion happens here.
         */
        private int price;
        private String url;
        /**
         * getGModel and getGType return these two keys unchanged; this class does not match them
         * against chosen spec values.
         */
        private String g_model;
        private String g_type;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public String getGModel() {
            return g_model;
        }

        public String getGType() {
            return g_type;
        }
    }
}
