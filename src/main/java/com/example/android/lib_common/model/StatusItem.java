/*
 * Pairs a view type with an int status for a multi-type list adapter, which reads getItemType. The
 * constructor takes the type first. TYPE_PRIMARY is 1 and TYPE_SECONDARY is 2, but any int is
 * accepted, and status has no fixed range.
 */
package com.example.android.lib_common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class StatusItem implements MultiItemEntity, Serializable {

    private int itemType;
    private int status;

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public StatusItem(int itemType, int status) {
        this.itemType = itemType;
        this.status = status;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
