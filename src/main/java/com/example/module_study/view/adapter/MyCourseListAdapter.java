/*
 * Each row shows only a course cover: getImg() of the ImageHolder is loaded into the cover view
 * through ImageLoader2.loadRounded with a corner value of 8, and no text or click handling is
 * bound.
 */
package com.example.module_study.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.ImageHolder;
import com.example.module_study.R;

import java.util.List;

/**
 * 我的课程列表适配器
 */
public class MyCourseListAdapter extends BaseQuickAdapter<ImageHolder, BaseViewHolder> {

    public MyCourseListAdapter(int layoutResId, @Nullable List<ImageHolder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageHolder item) {
        //课程封面
        ImageView iv_course_cover = helper.getView(R.id.iv_course_cover);

        ImageLoader2.loadRounded(item.getImg(), 8, iv_course_cover);
    }
}
