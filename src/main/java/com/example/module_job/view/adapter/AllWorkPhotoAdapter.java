/*
 * Binds each work image as a rounded picture loaded from a server path and makes its picture and
 * close area clickable for the host. convert casts every item to WorkImages.WorkImage, so the list
 * must hold only that type.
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

public class AllWorkPhotoAdapter extends BaseQuickAdapter {

    public AllWorkPhotoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindPhoto(helper, (WorkImages.WorkImage) item);
    }

    protected void bindPhoto(@NonNull BaseViewHolder h, WorkImages.WorkImage item) {
        h.addOnClickListener(R.id.iv_media_bg).addOnClickListener(R.id.ll_close_media);

        ImageView ivPhoto = h.getView(R.id.iv_media_bg);
        // The URL joins AppConfig.baseUrl, a slash and the item's location, so base B and location
        // x/y.jpg load B/x/y.jpg.
        ImageLoader2.loadRounded(AppConfig.baseUrl + "/" + item.getLocation(), 10, ivPhoto);
    }
}
