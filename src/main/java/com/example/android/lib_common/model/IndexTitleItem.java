package com.example.android.lib_common.model;

import com.mcxtzhang.indexlib.IndexBar.item.BaseIndexItem;

/**
 * A title row of an index-bar list: only its index letter.
 */
public class IndexTitleItem extends BaseIndexItem {
}
