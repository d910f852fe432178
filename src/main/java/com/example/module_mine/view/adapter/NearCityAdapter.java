/*
 * Shows each nearby city string as the text of bt_near_city; no child click is registered for that
 * view here.
 */
package com.example.module_mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_mine.R;

import java.util.List;

public class NearCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public NearCityAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, String item) {
    helper.setText(R.id.bt_near_city, item);
  }
}
