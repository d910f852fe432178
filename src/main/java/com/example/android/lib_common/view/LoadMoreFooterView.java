/*
 * Supplies the layout and the view ids of its loading, failed and no-more states, so the adapter's
 * load-more logic can show one of the three at a time.
 */
package com.example.android.lib_common.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.android.lib_common.R;

/**
 * 列表底部的加载更多：加载中 / 加载失败 / 没有更多
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
