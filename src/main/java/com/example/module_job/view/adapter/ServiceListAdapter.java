/*
 * Binds service records into rows of text and colors the status label by status code, or in one
 * fixed style when built with highlighted true. The constructor without data starts with no rows.
 */
package com.example.module_job.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.R;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter {

    private boolean highlighted;

    public ServiceListAdapter(int layoutResId, List<ResumeOrder.ServeRecord> data, boolean highlighted) {
        super(layoutResId, data);
        this.highlighted = highlighted;
    }

    public ServiceListAdapter(int layoutResId, boolean highlighted) {
        super(layoutResId);
        this.highlighted = highlighted;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindService(helper, (ResumeOrder.ServeRecord) item);
    }

    protected void bindService(@NonNull BaseViewHolder h, ResumeOrder.ServeRecord item) {
        // The cycle gets a day unit after its number, and the date field joins start and end with
        // a connecting character.
        h.setText(R.id.tv_service_work, item.getServeItem()).setText(R.id.tv_service_prompt, item.getServeStatus())
                .setText(R.id.tv_service_number, item.getServeId()).setText(R.id.tv_service_cycle, item.getServeCycle() + "天")
                .setText(R.id.tv_service_date, item.getServeStart() + "至" + item.getServeEnd()).setText(R.id.tv_service_address, item.getAddress());
        h.addOnClickListener(R.id.tv_service_prompt);
        // Code "0" gives #ff7103, "1" gives #ff5651 and any other code #2d2d2d; a null code
        // throws.
        h.setTextColor(R.id.tv_service_prompt, Color.parseColor(item.getStatusCode().equals("0") ? "#ff7103" : item.getStatusCode().equals("1") ? "#ff5651" : "#2d2d2d"));
        // Runs after the status color, so it wins: code "1" shows #ff5651 on white when not
        // highlighted, #ff7103 on bg_shape_ff7103 when highlighted.
        if (highlighted) {
            h.setBackgroundRes(R.id.tv_service_prompt, R.drawable.bg_shape_ff7103);
            h.setTextColor(R.id.tv_service_prompt, Color.parseColor("#ff7103"));
        } else {
            h.setBackgroundRes(R.id.tv_service_prompt, R.color.white);
        }
    }
}
