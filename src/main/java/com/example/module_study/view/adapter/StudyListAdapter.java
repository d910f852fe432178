/*
 * A multi-type list of goods: TYPE_NORMAL rows show a course card with price, watcher count, cover
 * and optional tag text, while TYPE_SPECIAL rows show a ViewFlipper cycling through fixed news
 * lines. The type registered in the constructor picks each row's layout, and convert branches on
 * the same type.
 */
package com.example.module_study.view.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.PagedResult.Goods;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表适配器
 */
public class StudyListAdapter extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Held for the adapter's lifetime and used only for its layout inflater when building flipper
     * children.
     */
    private Activity activity;

    public StudyListAdapter(Activity activity, List<Goods> data) {
        super(data);

        this.activity = activity;

        // Goods.getItemType() must return TYPE_NORMAL for a course card or TYPE_SPECIAL for the top
        // banner, so the matching layout is used.
        addItemType(Goods.TYPE_NORMAL, R.layout.item_study_course);
        addItemType(Goods.TYPE_SPECIAL, R.layout.item_study_top);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Goods item) {
        switch (helper.getItemViewType()) {
            case Goods.TYPE_NORMAL:
                //课程封面
                ImageView iv_course_cover = helper.getView(R.id.iv_course_cover);
                //标签
                TextView tv_course_label = helper.getView(R.id.tv_course_label);

                // The watcher count is wrapped in a font tag so Html.fromHtml colors only the
                // number.
                helper.setText(R.id.tv_course_price, "￥" + MoneyUtils.format(item.getNewPrice()));
                helper.setText(R.id.tv_course_watch_num, Html.fromHtml("已有<font color='#FF5651'>" + item.getReadNum() + "</font>人观看"));

                ImageLoader2.loadRounded(item.getCoverImg(), 8, iv_course_cover);

                //标签
                String tagList = item.getTagList();
                // TextUtils.isEmpty treats null and empty the same, so a null tag list also hides
                // the label with GONE.
                if (!TextUtils.isEmpty(tagList)) {
                    tv_course_label.setText(tagList);
                    tv_course_label.setVisibility(View.VISIBLE);
                } else {
                    tv_course_label.setVisibility(View.GONE);
                }
                break;
            case Goods.TYPE_SPECIAL:
                List<String> newsList = new ArrayList<>();
                newsList.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>1116788.0</font>元");
                newsList.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>2226788.0</font>元");
                newsList.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>3336788.0</font>元");

                //顶部轮播消息
                ViewFlipper mViewFlipper = helper.getView(R.id.vf_news);
                // Cleared first because otherwise each rebind of the banner would add three more
                // lines to the flipper.
                mViewFlipper.removeAllViews();

                for (int i = 0; i < newsList.size(); i++) {
                    // Inflated with a null parent, so layout attributes on the item's root are not
                    // applied before addView.
                    View view = activity.getLayoutInflater().inflate(R.layout.item_vf_news, null);

                    TextView tv_vf_news = view.findViewById(R.id.tv_vf_news);
                    tv_vf_news.setText(Html.fromHtml(newsList.get(i)));

                    mViewFlipper.addView(view);
                }
                // Each line stays for 2000 milliseconds before the flipper moves on, and
                // startFlipping runs again on every bind.
                mViewFlipper.setFlipInterval(2000);
                mViewFlipper.startFlipping();
                break;
        }
    }
}
