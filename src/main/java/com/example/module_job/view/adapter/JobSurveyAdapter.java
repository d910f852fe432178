/*
 * Renders each OptionItem as a button whose background and text color follow its chosen flag, with
 * the option's value as its label.
 */
package com.example.module_job.view.adapter;

import android.graphics.Color;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.OptionItem;
import com.example.module_job.R;

import java.util.List;

public class JobSurveyAdapter extends BaseQuickAdapter {

    public JobSurveyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item must be an OptionItem or this cast fails.
        bindSurvey(helper, (OptionItem) item);
    }

    protected void bindSurvey(@NonNull BaseViewHolder h, OptionItem item) {
        Button btJobSurvey = h.getView(R.id.bt_job_survey);
        // Both branches set the background and the color, so a recycled button never keeps the
        // other state's style: chosen options get orange text, the rest gray.
        if (item.isChoose()) {
            btJobSurvey.setBackgroundResource(R.drawable.bg_shape_fff1e5);
            btJobSurvey.setTextColor(Color.parseColor("#FF7103"));
        } else {
            btJobSurvey.setBackgroundResource(R.drawable.bg_shape_f5f5f5);
            btJobSurvey.setTextColor(Color.parseColor("#909090"));
        }
        h.setText(R.id.bt_job_survey, item.getValue());
    }
}
