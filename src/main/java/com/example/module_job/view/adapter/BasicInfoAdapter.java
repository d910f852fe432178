/*
 * Lists InfoPair key and value rows and underlines the value of two specific keys when the adapter
 * was built with mode 10. The two-argument constructor leaves mode at 0, so its rows are never
 * underlined.
 */
package com.example.module_job.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.InfoPair;
import com.example.module_job.R;

import java.util.List;

public class BasicInfoAdapter extends BaseQuickAdapter {

    private int mode;

    public BasicInfoAdapter(int layoutResId, @Nullable List<InfoPair> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    public BasicInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindInfo(helper, (InfoPair) item);
    }

    protected void bindInfo(@NonNull BaseViewHolder h, InfoPair item) {
        // Taps on the value go to the host's child click listener.
        h.addOnClickListener(R.id.tv_value);
        TextView tvValue = h.getView(R.id.tv_value);

        h.setText(R.id.tv_key, item.getInfoKey());
        // A null value clears the text, so the view does not keep text a previously bound row
        // left there.
        if (item.getInfoValue() != null)
            h.setText(R.id.tv_value, item.getInfoValue());
        else
            h.setText(R.id.tv_value, "");

        // Both branches set the flag, so a recycled row never keeps an underline from an earlier
        // item. The key is only compared when mode is 10, so in other modes equals is never called
        // on it.
        if (mode == 10 && (item.getInfoKey().equals("姓名") || item.getInfoKey().equals("籍贯"))) {
            tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvValue.setPaintFlags(tvValue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
