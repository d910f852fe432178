/*
 * Shows each work image as a rounded picture with no click targets. The URL joins
 * AppConfig.baseUrl, a slash and the item's location, and every item must be a
 * WorkImages.WorkImage for the cast in convert.
 */
package com.example.module_job.view.adapter;

import com.example.android.lib_common.base.AppConfig;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.WorkImages;
import com.example.module_job.R;

import java.util.List;

public class WorkPhotoAdapter extends BaseQuickAdapter {

    public WorkPhotoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindPhoto(helper, (WorkImages.WorkImage) item);
    }

    protected void bindPhoto(@NonNull BaseViewHolder h, WorkImages.WorkImage item) {
        ImageView ivPhoto = h.getView(R.id.iv_work_photo);
        // Passes 20 as the corner argument, where AllWorkPhotoAdapter passes 10.
        ImageLoader2.loadRounded(AppConfig.baseUrl + "/" + item.getLocation(), 20, ivPhoto);
    }
}
