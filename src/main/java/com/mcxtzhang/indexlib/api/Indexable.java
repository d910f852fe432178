/*
 * Contract for objects that expose an index tag and indexability.
 */
package com.mcxtzhang.indexlib.api;

public interface Indexable {
    /**
     * 索引tag
     */
    String getIndexTag();
    boolean isIndexable();
}
