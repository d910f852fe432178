/*
 * Message center list whose convert binds nothing, so each row shows its inflated layout unchanged
 * whatever its String item holds.
 */
package com.example.module_mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息中心 列表
 */
public class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public MessageAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, String item) {
  }
}
