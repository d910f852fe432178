/*
 * Binds each list item, cast to String, into the view with id text of the given row layout.
 * Subclasses can override bindText to change how the text is shown.
 */
package com.example.android.lib_common.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.R;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public StringListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every data item must be a String, or this cast fails.
        bindText(helper, (String) item);
    }

    /**
     * 绑定string
     *
     * @param helper    ViewHolder
     */
    protected void bindText(@NonNull BaseViewHolder helper, String s) {
        helper.setText(R.id.text, s);
    }
}
