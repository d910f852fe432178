// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper; not served in the form the code uses): the
// row kind a BaseMultiItemQuickAdapter asks of each item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
