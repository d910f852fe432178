package com.example.module_job.view.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.StatusItem;
import com.example.android.lib_common.utils.DimenUtils;
import com.example.android.lib_common.widget.CenteredImageSpan;
import com.example.module_job.R;

import java.util.List;

public class WorkListAdapter extends BaseMultiItemQuickAdapter {

    private Activity activity;

    public WorkListAdapter(Activity activity, List<StatusItem> data) {
        super(data);
        this.activity = activity;
        // Item type 1 uses the job layout and type 2 the ad layout. Items of any other type have
        // no layout registered.
        addItemType(1, R.layout.item_work_job);
        addItemType(2, R.layout.item_work_ad);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindWork(helper, (StatusItem) item);
    }

    protected void bindWork(@NonNull BaseViewHolder h, StatusItem item) {

        // Only job rows get a label; ad rows need no binding here.
        if (h.getItemViewType() == 1) {
            TextView tvTitle = h.getView(R.id.tv_work_title);
            // This builds on the title already in the view, not on data from item, without the
            // spaces an earlier bind of a recycled row put before it. The span below covers the
            // first two of the three leading spaces, leaving one space between the label and the
            // title.
            SpannableStringBuilder builder = new SpannableStringBuilder("   ".concat(tvTitle.getText().toString().trim()));
            Drawable drawable = null;
            // Status 1 adds the recommend label and 2 the urgent label. Any other status leaves
            // the title without an image.
            switch (item.getStatus()) {
                case 1:
                    drawable = activity.getResources().getDrawable(R.mipmap.iv_recommend_label);
                    break;
                case 2:
                    drawable = activity.getResources().getDrawable(R.mipmap.iv_urgent_label);
                    break;
            }
            if (drawable != null) {
                // The label is drawn at 45 by 20 dp.
                drawable.setBounds(0, 0, DimenUtils.dpToPx(mContext, 45), DimenUtils.dpToPx(mContext, 20)); //设置边界
                builder.setSpan(new CenteredImageSpan(drawable), 0, 2, 1);
                tvTitle.setText(builder);
            } else {
                // Writes the title back as plain text, which drops any span previously set on this
                // view.
                tvTitle.setText(tvTitle.getText().toString().trim());
            }
        }
    }
}
