/*
 * Binds NewsItem rows for BaseQuickAdapter: convert casts each item, and bindNewsItem fills four
 * text fields and up to three thumbnails in the row layout passed to the constructor.
 */
package com.example.android.module_main.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.NewsItem;
import com.example.android.module_main.R;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter {
    public NewsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is raw, so every element of the data list must be a NewsItem, or this cast
        // throws ClassCastException.
        bindNewsItem(helper, (NewsItem) item);
    }

    protected void bindNewsItem(@NonNull BaseViewHolder helper, NewsItem item){
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_autho, item.getAuthorName());
        helper.setText(R.id.tv_new_category, item.getCategory());
        helper.setText(R.id.tv_news_date, item.getDate());

        ImageView iv_news_thumb1 = helper.getView(R.id.iv_news_thumb1);
        ImageView iv_news_thumb2 = helper.getView(R.id.iv_news_thumb2);
        ImageView iv_news_thumb3 = helper.getView(R.id.iv_news_thumb3);

        ImageLoader2.loadWithPlaceholder(item.getThumbnailPicS(), iv_news_thumb1);
        // The second and third thumbnails load only as a pair. If either is null, both get null,
        // so a second thumbnail with no third shows neither, and every bind still passes something
        // for all three views.
        if (item.getThumbnailPicS02() != null && item.getThumbnailPicS03() != null){
            ImageLoader2.loadWithPlaceholder(item.getThumbnailPicS02(), iv_news_thumb2);
            ImageLoader2.loadWithPlaceholder(item.getThumbnailPicS03(), iv_news_thumb3);
        } else {
            ImageLoader2.loadWithPlaceholder(null, iv_news_thumb2);
            ImageLoader2.loadWithPlaceholder(null, iv_news_thumb3);
        }
    }
}
