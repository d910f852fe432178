/*
 * Binds each course comment: avatar, name, star rating from the user's score, text, and one Chip
 * per user rank colored from that rank's color code. The collapsed flag, fixed at construction,
 * clamps every comment to two lines or lets it grow without limit. No list is passed to the
 * constructor, so items are added later through the adapter's data methods.
 */
package com.example.module_study.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.CourseDetailBean.CourseComment;
import com.example.android.lib_common.model.CourseDetailBean.CourseComment.CommentUser.UserRank;
import com.example.module_study.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.willy.ratingbar.BaseRatingBar;

public class EvaluationAdapter extends BaseQuickAdapter<CourseComment, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed here; true clamps comment text to two lines.
     */
    private boolean collapsed;

    public EvaluationAdapter(int layoutResId, boolean collapsed) {
        super(layoutResId);
        this.collapsed = collapsed;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseComment item) {
        //用户头像
        ImageView mHead = helper.getView(R.id.iv_user_head);
        //用户名称
        TextView mName = helper.getView(R.id.tv_user_name);
        //用户评分
        BaseRatingBar ratingBar = helper.getView(R.id.ratingBar);
        //评价内容
        TextView tv_content = helper.getView(R.id.tv_evaluation_content);
        //用户等级标签
        ChipGroup chipGroup = helper.getView(R.id.chip_group_level);

        View line = helper.getView(R.id.line);
        // Only layout position 2, which counts any header views, hides the divider; the else
        // branch restores it on recycled rows.
        if (helper.getLayoutPosition() == 2) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        //加载用户评分
        ratingBar.setRating(item.getUser().getScore());

        //加载用户头像
        ImageLoader2.loadWithPlaceholder(item.getUser().getAvatar(), mHead);
        //加载用户名称
        mName.setText(item.getUser().getName());
        //加载評論內容
        tv_content.setText(item.getContent());

        // Cleared before adding so a recycled row does not keep chips from an earlier comment.
        chipGroup.removeAllViews();
        //动态设置tag标签
        for (UserRank userRank : item.getUser().getRankList()) {
            Chip chip = createChip(userRank);
            chipGroup.addView(chip);
        }

        if (collapsed) {
            tv_content.setMaxLines(2);
        } else {
            tv_content.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Builds a white, non-closable chip whose text and stroke use the rank's color code;
     * Color.parseColor throws IllegalArgumentException for a code it cannot parse. Corner, height,
     * padding and stroke values go to Chip setters in pixels, while setTextSize(14) is in scaled
     * pixels.
     */
    private Chip createChip(UserRank userRank) {
        Chip chip = new Chip(mContext);
        chip.setText(userRank.getTitle());
        chip.setChipCornerRadius(10);
        chip.setChipMinHeight(70F);
        chip.setChipStartPadding(7);
        chip.setChipEndPadding(7);
        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.WHITE));
        chip.setChipStrokeWidth(0.5f);
        // 设置标签是否隐藏
        chip.setCloseIconVisible(false);
        chip.setRippleColor(ColorStateList.valueOf(Color.WHITE));
        // 设置文本字体大小
        chip.setTextSize(14);
        // 设置字体颜色
        chip.setTextColor(ColorStateList.valueOf(Color.parseColor(userRank.getColorCode())));
        // 设置边框颜色
        chip.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor(userRank.getColorCode())));

        return chip;
    }
}
