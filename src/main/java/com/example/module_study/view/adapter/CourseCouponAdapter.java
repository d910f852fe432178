/*
 * Coupon rows hold plain strings, but convert ignores the string and only registers the arrow
 * area, so taps on it reach the adapter's child-click listener with the row position.
 */
package com.example.module_study.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_study.R;

import java.util.List;

/**
 * 课程优惠券适配器
 */
public class CourseCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseCouponAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        //箭头点击事件
        helper.addOnClickListener(R.id.ll_arrow);
    }
}
