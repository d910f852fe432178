/*
 * Turns each valid item's name into an uppercase pinyin sortKey, derives a one-letter tag from
 * that key, sorts the list in place, and gathers the distinct tags. sortIndexItems runs the first
 * two steps itself before sorting, because assignIndexLetters reads the sortKey. collectTags keeps
 * first-seen order, so calling it after the sort gives the tags in list order. Each method returns
 * this so calls can chain.
 */
package com.mcxtzhang.indexlib.IndexBar.sort;

import com.mcxtzhang.indexlib.IndexBar.item.IndexItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按首字母分组排序，非A~Z开头的归入#并排在最后
 */
public class IndexSorter implements IndexProcessor {

    /**
     * Converts each character of a valid item's name with Pinyin.toPinyin and uppercases the
     * result, so the name "bob" gets the sortKey "BOB". Invalid items keep whatever sortKey they
     * already had.
     */
    @Override
    public IndexProcessor uppercaseKeys(List<? extends IndexItem> source) {
        if (source == null || source.isEmpty()) {
            return this;
        }
        IndexItem indexItem;
        for (int i = 0, size = source.size(); i < size; i++) {
            indexItem = source.get(i);
            StringBuilder pySb = new StringBuilder();
            if (indexItem.isValid()) {
                String target = indexItem.getName();
                for (int j = 0; j < target.length(); j++) {
                    //逐个字符转换后转为大写
                    String pinyin =  com.github.promeg.pinyinhelper.Pinyin.toPinyin(target.charAt(j));
                    pySb.append(pinyin.toUpperCase());
                }
                indexItem.setSortKey(pySb.toString());
            }
        }
        return this;
    }

    /**
     * Needs a sortKey on every valid item, so uppercaseKeys must run first. The tag is the key's
     * first character if it is A to Z, else "#": "BOB" gives "B", while "9LIVES" and an empty key
     * give "#".
     */
    @Override
    public IndexProcessor assignIndexLetters(List<? extends IndexItem> source) {
        if (source == null || source.isEmpty()) {
            return this;
        }
        IndexItem indexItem;
        for (int i = 0, size = source.size(); i < size; i++) {
            indexItem = source.get(i);
            if (indexItem.isValid()) {
                String indexStr = indexItem.getSortKey().toString().isEmpty() ? "#" : indexItem.getSortKey().toString().substring(0, 1);
                if (indexStr.matches("[A-Z]")) {
                    indexItem.setTag(indexStr);
                } else {
                    indexItem.setTag("#");
                }
            }
        }

        return this;
    }

    @Override
    public IndexProcessor sortIndexItems(List<? extends IndexItem> source) {
        if (source == null || source.isEmpty()) {
            return this;
        }

        //先大写化：
        uppercaseKeys(source);

        //再存放indexTag
        assignIndexLetters(source);
        // Stable in-place sort: invalid items come first, then lettered items by sortKey, then "#"
        // items by sortKey. For the keys "ZOE", "1A" and "ADA" the order is ADA, ZOE, 1A.
        Collections.sort(source, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                IndexItem anchorModel = (IndexItem) lhs;
                IndexItem anchorModel2 = (IndexItem) rhs;
                return compareItems(anchorModel, anchorModel2);
            }

            // Validity is checked before getTag, because assignIndexLetters leaves invalid items'
            // tags unset.
            int compareItems(IndexItem anchorModel, IndexItem anchorModel2) {
                //无效项排在最前，彼此视为相等
                if (!anchorModel.isValid()) {
                    return anchorModel2.isValid() ? -1 : 0;
                }
                if (!anchorModel2.isValid()) {
                    return 1;
                }

                //将#放到最后
                if (anchorModel.getTag().equals("#")) {
                    return anchorModel2.getTag().equals("#")
                            ? anchorModel.getSortKey().compareTo(anchorModel2.getSortKey()) : 1;
                } else if (anchorModel2.getTag().equals("#")) {
                    return -1;
                }
                //按sortKey排序
                return anchorModel.getSortKey().compareTo(anchorModel2.getSortKey());
            }
        });
        return this;
    }

    /**
     * Appends each tag not yet in tags and keeps their first-seen order; entries already present
     * stay and are not added again.
     */
    @Override
    public IndexProcessor collectTags(List<? extends IndexItem> sourceDatas, List<String> tags) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }

        for (int i = 0, size = sourceDatas.size(); i < size; i++) {
            String tag = sourceDatas.get(i).getTag();
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return this;
    }


}
