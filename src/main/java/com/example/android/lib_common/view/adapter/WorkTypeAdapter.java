/*
 * Binds WorkItem rows: it sets the background of iv_work_bg and, when the item has a second
 * background resource, shows that overlay on iv_work_bgd only while the item is chosen.
 */
package com.example.android.lib_common.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.R;
import com.example.android.lib_common.model.WorkItem;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter {
    public WorkTypeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every data item must be a WorkItem, or this cast fails.
        bindWork(helper, (WorkItem) item);
    }

    /**
     * 绑定显示选项
     */
    protected void bindWork(@NonNull BaseViewHolder helper, WorkItem item){
        helper.setBackgroundRes(R.id.iv_work_bg,item.getWorkBg());
        // When getWorkBgd is 0, the overlay is hidden for this row.
        if(item.getWorkBgd() != 0){
            ImageView workBgd = helper.getView(R.id.iv_work_bgd);
            // The overlay resource is set even when the row is not chosen, so toggling isChoose
            // only changes visibility.
            helper.setBackgroundRes(R.id.iv_work_bgd,item.getWorkBgd());
            // Both branches set visibility explicitly because recycled rows keep the state from
            // their previous item.
            if(item.isChoose()){
                workBgd.setVisibility(View.VISIBLE);
            }else {
                workBgd.setVisibility(View.GONE);
            }

        }else {
            helper.getView(R.id.iv_work_bgd).setVisibility(View.GONE);
        }
    }
}
