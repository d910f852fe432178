// Stand-in for the part of IndexBar (mcxtzhang SuspensionIndexBar; not served) that the tree lacks:
// the data helper the tree's IndexSorter implements (the library's IIndexBarDataHelper).
package com.mcxtzhang.indexlib.IndexBar.sort;

import com.mcxtzhang.indexlib.IndexBar.item.IndexItem;

import java.util.List;

public interface IndexProcessor {
    /** Fills each item's sort key (its name in upper-case pinyin). */
    IndexProcessor uppercaseKeys(List<? extends IndexItem> source);

    /** Sets each item's index tag: the first letter of its sort key, or "#". */
    IndexProcessor assignIndexLetters(List<? extends IndexItem> source);

    /** Both of the above, then sorts the items by tag ("#" last) and sort key. */
    IndexProcessor sortIndexItems(List<? extends IndexItem> source);

    /** Adds the tags of the (sorted) items to tags, each once. */
    IndexProcessor collectTags(List<? extends IndexItem> sourceDatas, List<String> tags);
}
