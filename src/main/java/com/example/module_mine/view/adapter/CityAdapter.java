/*
 * Shows each IndexItemBean's name in tv_city. No child clicks are registered here, so row taps
 * reach only the base adapter's item listeners.
 */
package com.example.module_mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.IndexItemBean;
import com.example.module_mine.R;

import java.util.List;

/**
 * 城市列表
 */
public class CityAdapter extends BaseQuickAdapter<IndexItemBean, BaseViewHolder> {

  public CityAdapter(int layoutResId, @Nullable List<IndexItemBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, IndexItemBean item) {
    helper.setText(R.id.tv_city, item.getName());
  }
}
