/*
 * Shows picked media in a grid plus one trailing add tile while fewer than maxCount are picked.
 * getItemCount counts that tile, getItemViewType gives the position just past the list type 0, and
 * convert shows either the add button or the picture by that type. All three read the same items
 * list, so a change to it shows once the host notifies the adapter.
 */
package com.example.module_job.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.module_job.R;

import java.util.List;

public class AddWorkPhotoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private List<Object> items;
    private Context context;
    /**
     * The switch in convert tests the literals 0 and 1, so these two values must stay in step with
     * it.
     */
    private int addViewType = 0;
    private int mediaViewType = 1;
    private int maxCount;

    public AddWorkPhotoAdapter(int layoutResId, @Nullable List<Object> items, Context context, int maxCount) {
        super(layoutResId, items);
        this.items = items;
        this.context = context;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return addViewType;
        } else {
            return mediaViewType;
        }
    }

    /**
     * With 3 items the add tile is at position 3 and media rows are 0 to 2.
     */
    private boolean isAddPosition(int position) {
        return position == items.size();
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 3 items give 4 rows, the last being the add tile, while 9 items give 9
        // rows and no add tile.
        if (items.size() < maxCount) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Taps on the add button, the picture and the close area go to the host's child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.iv_media_add).addOnClickListener(R.id.iv_media_bg)
                .addOnClickListener(R.id.ll_close_media);

        RelativeLayout itemLayout = helper.getView(R.id.rl_media_item);
        ImageView ivPhoto = helper.getView(R.id.iv_media_bg);
        ImageView ivAdd = helper.getView(R.id.iv_media_add);
        LinearLayout llClose = helper.getView(R.id.ll_close_media);

        switch (helper.getItemViewType()) {
            case 0:
                itemLayout.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.GONE);

                helper.setBackgroundRes(R.id.iv_media_add, R.mipmap.iv_add_photo);
                // Hides the whole tile once the list holds maxCount items.
                if (items.size() == maxCount) {
                    itemLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                itemLayout.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.VISIBLE);
                // Passes the item unchanged to the loader, with 10 as the corner argument.
                ImageLoader2.loadRounded(item, 10, ivPhoto);
                break;
        }
    }
}
