/*
 * Describes one page of goods: page number and size, two total counters, and the list of Goods on
 * that page. Goods implements the adapter library's MultiItemEntity, so a multi-type list adapter
 * picks each entry's layout through getItemType. Every new Goods starts as TYPE_NORMAL, and
 * setItemType can switch it to TYPE_SPECIAL. The fields carry no @SerializedName, so
 * reflection-based mapping matches their underscore names rather than the camel-case accessor
 * names.
 */
package com.example.android.lib_common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PagedResult implements Serializable {

    private int page_num;

    private int page_size;

    /**
     * total_num and total_size are two separate counters. Nothing here relates them to page_num or
     * page_size or checks that they agree.
     */
    private int total_num;

    private int total_size;

    /**
     * Null until it is set or filled. The getter returns this same list object, so changes made
     * through it alter this result.
     */
    private List<Goods> data_list;

    public int getPageNum() {
        return page_num;
    }

    public void setPageNum(int page_num) {
        this.page_num = page_num;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    public int getTotalNum() {
        return total_num;
    }

    public void setTotalNum(int total_num) {
        this.total_num = total_num;
    }

    public int getTotalSize() {
        return total_size;
    }

    public void setTotalSize(int total_size) {
        this.total_size = total_size;
    }

    public List<Goods> getDataList() {
        return data_list;
    }

    public void setDataList(List<Goods> data_list) {
        this.data_list = data_list;
    }

    public static class Goods implements MultiItemEntity, Serializable {

        /**
         * Initialised at its declaration, so a Goods built through the implicit no-argument
         * constructor reports TYPE_NORMAL (0) until setItemType is called.
         */
        private int itemType = TYPE_NORMAL;

        /**
         * Accepts any int; nothing ties the value to TYPE_NORMAL or TYPE_SPECIAL.
         */
        public void setItemType(int entityType) {
            this.itemType = entityType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public static final int TYPE_NORMAL = 0;

        public static final int TYPE_SPECIAL = 1;

        private int id;

        private String name;

        private String cover_img;

        private Tag tag;

        /**
         * Both prices are ints, so they hold whole values only; a value such as 9.5 cannot be
         * stored.
         */
        private int old_price;

        private int new_price;

        private int read_num;

        /**
         * A single String, kept apart from the structured tag object above; nothing here parses or
         * splits it.
         */
        private String tag_list;

        private int classed_id;

        public Tag getTag() {
            return tag;
        }

        public void setTag(Tag tag) {
            this.tag = tag;
        }

        public int getClassedId() {
            return classed_id;
        }

        public void setClassedId(int classed_id) {
            this.classed_id = classed_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImg() {
            return cover_img;
        }

        public void setCoverImg(String cover_img) {
            this.cover_img = cover_img;
        }

        public int getOldPrice() {
            return old_price;
        }

        public void setOldPrice(int old_price) {
            this.old_price = old_price;
        }

        public int getNewPrice() {
            return new_price;
        }

        public void setNewPrice(int new_price) {
            this.new_price = new_price;
        }

        public int getReadNum() {
            return read_num;
        }

        public void setReadNum(int read_num) {
            this.read_num = read_num;
        }

        public String getTagList() {
            return tag_list;
        }

        public void setTagList(String tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * Static nested, so a Tag can be created without a Goods instance.
         */
        public static class Tag implements Serializable {

            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
