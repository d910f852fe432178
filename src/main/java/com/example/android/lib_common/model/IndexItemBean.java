package com.example.android.lib_common.model;

import com.mcxtzhang.indexlib.IndexBar.item.IndexItem;

/**
 * One row of an index-bar list (a province or city); its index letter comes from the name.
 */
public class IndexItemBean extends IndexItem {

    private String name;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
