/*
 * Stores the tag that getIndexTag returns; setTag returns this for chaining, and isIndexable
 * answers true unless a subclass overrides it.
 */
package com.mcxtzhang.indexlib.IndexBar.item;

import com.mcxtzhang.indexlib.api.Indexable;

public abstract class BaseIndexItem implements Indexable{
    private String tag;

    public String getTag() {
        return tag;
    }

    public BaseIndexItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getIndexTag() {
        return tag;
    }

    @Override
    public boolean isIndexable() {
        return true;
    }
}
