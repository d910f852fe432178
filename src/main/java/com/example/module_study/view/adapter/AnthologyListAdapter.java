/*
 * Binds each lesson video of a course outline to one row: title and duration text, a try-watch
 * icon shown only when getVideoView() equals 1, and highlight colors on the row whose isSelect()
 * is true. Every bind also gives the row container a rounded outline and clips to it.
 */
package com.example.module_study.view.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.CourseDetailBean.LessonVideo;
import com.example.module_study.R;

import java.util.List;

/**
 * 课程大纲适配器
 */
public class AnthologyListAdapter extends BaseQuickAdapter<LessonVideo, BaseViewHolder> {

    public AnthologyListAdapter(int layoutResId, @Nullable List<LessonVideo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonVideo item) {

        //加载章节内容
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_duration, item.getDuration());

        //查看状态
        ImageView iv_take_look = helper.getView(R.id.iv_take_look);

        //选中
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);

        //是否允许播放。1=允许试看 0=不允许
        if (item.getVideoView() == 1) {
            // Both branches set visibility explicitly because rows are recycled, and a view last
            // bound to a try-watch lesson would otherwise keep its icon.
            iv_take_look.setVisibility(View.VISIBLE);
        } else {
            iv_take_look.setVisibility(View.GONE);
        }

        // Each branch sets the background and both text colors, so a recycled row never keeps the
        // highlight from an earlier item.
        if (item.isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.bg_shape_ff7103);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ff7103"));
            helper.setTextColor(R.id.tv_duration, Color.parseColor("#ff7103"));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#707070"));
            helper.setTextColor(R.id.tv_duration, Color.parseColor("#707070"));
        }

        // A new provider is attached on every bind and reads the view's width and height only when
        // the outline is computed, giving a rectangle with a 10 pixel corner radius that
        // setClipToOutline then clips to.
        linearLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        linearLayout.setClipToOutline(true);
    }
}
