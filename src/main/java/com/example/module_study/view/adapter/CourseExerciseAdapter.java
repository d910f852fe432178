/*
 * Fills each exercise row with its title and a total-score line made of the prefix 总分： followed by
 * getScore(), so a score of 100 shows as 总分：100. The score is joined by string concatenation, so
 * its string form is what appears.
 */
package com.example.module_study.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.TitleScore;
import com.example.module_study.R;

import java.util.List;

/**
 * 课程题目适配器
 */
public class CourseExerciseAdapter extends BaseQuickAdapter<TitleScore, BaseViewHolder> {

    public CourseExerciseAdapter(int layoutResId, @Nullable List<TitleScore> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TitleScore item) {
        //加载课程题库
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_total_score, "总分：" + item.getScore());
    }
}
