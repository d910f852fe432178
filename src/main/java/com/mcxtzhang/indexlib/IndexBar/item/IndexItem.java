/*
 * Abstract entry whose getName yields the sortKey that IndexSorter computes and sorts by;
 * setSortKey returns this so the setters chain.
 */
package com.mcxtzhang.indexlib.IndexBar.item;

/**
 * 索引item，继承此类
 */

public abstract class  IndexItem extends BaseIndexItem {
    /**
     * 主要是根据其排序
     */
    private String sortKey;



    /**
     * 返回本实体的名字，用来排序
     */
    public abstract String getName();

    /**
     * 是否有效。默认返回true，
     * 为false时此item不参与排序键和索引tag的生成；
     * 大部分情况不需要
     */
    public boolean isValid() {
        return true;
    }

    public String getSortKey() {
        return sortKey;
    }

    public IndexItem setSortKey(String sortKey) {
        this.sortKey = sortKey;
        return this;
    }

}
