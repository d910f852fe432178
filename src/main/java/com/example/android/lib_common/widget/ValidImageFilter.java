package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.EnumSet;
import java.util.Set;

/**
 * 只显示比较合法的图片
 */
public class ValidImageFilter extends Filter {

    private int minWidth;
    private int minHeight;
    private int maxSize;

    public ValidImageFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    public ValidImageFilter() {
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only these four formats reach filter(). Items of other types are never checked.
        return EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP,MimeType.WEBP);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        //不在限定格式内则不过滤，否则判断图片的宽高等
        if(!needFiltering(context,item)){
            return null;
        }
        // The bounds are decoded from the content URI. A non-positive side, or item.f equal to 0,
        // rejects the item with cause "无法获取图片". Returning null accepts it.
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(),item.getContentUri());
        if(size.x <=0 || size.y<=0 || item.size == 0){
            return new IncapableCause(0, "无法获取图片");
        }
        return  null;
    }

}
