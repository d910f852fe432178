/*
 * Binds a selectable category option: the name, a highlight background and text color when
 * isSelected() is true, and an optional label badge whose style also follows the selection.
 */
package com.example.module_study.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.SelectItem2;
import com.example.module_study.R;

import java.util.List;

/**
 * 课程分类适配器
 */
public class CourseTypeAdapter extends BaseQuickAdapter<SelectItem2, BaseViewHolder> {

    public CourseTypeAdapter(int layoutResId, @Nullable List<SelectItem2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectItem2 item) {
        //课程名字
        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        //加载课程规格名称
        helper.setText(R.id.tv_course_name, item.getName());

        //标签
        TextView tv_course_label = helper.getView(R.id.tv_course_label);

        // Both branches reset background and color so a recycled view never keeps the previous
        // row's selected look.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv_course_name, R.drawable.bg_shape_fff1e5_2);
            helper.setTextColor(R.id.tv_course_name, Color.parseColor("#ff7103"));
        } else {
            helper.setBackgroundRes(R.id.tv_course_name, R.drawable.bg_shape_f5f5f5_2);
            helper.setTextColor(R.id.tv_course_name, Color.parseColor("#2d2d2d"));
        }

        // A null or empty label hides the badge with INVISIBLE rather than GONE, so the badge
        // keeps its space in the layout.
        if (item.getLabel() == null || TextUtils.isEmpty(item.getLabel())) {
            tv_course_label.setVisibility(View.INVISIBLE);
        } else {
            tv_course_label.setVisibility(View.VISIBLE);
            tv_course_label.setText(item.getLabel());

            // The badge switches between two mipmap backgrounds and matching text colors to follow
            // the name's selected state.
            if (item.isSelected()) {
                //选中背景
                tv_course_label.setBackgroundResource(R.mipmap.iv_selected);
                tv_course_label.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv_course_label.setBackgroundResource(R.mipmap.iv_unselected);
                tv_course_label.setTextColor(Color.parseColor("#ff7103"));
            }
        }
    }
}
