/*
 * Shows a job detail screen with a title and a share icon in the title bar. The launch helper
 * passes the job id as an extra, and tapping the share icon opens a share dialog with fixed text
 * and a fixed link.
 */
package com.example.module_job.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.view.dialog.ShareDialog;
import com.example.module_job.R;
import com.example.module_job.R2;

public class WorkDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R2.id.tv_work_wage)
    TextView tvWorkWage;
    @BindView(R2.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R2.id.tv_work_date)
    TextView tvWorkDate;
    @BindView(R2.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R2.id.tv_work_claim)
    TextView tvWorkClaim;
    @BindView(R2.id.tv_delivery)
    TextView tvDelivery;

    /**
     * The job id travels as the int extra named id.
     */
    public static void start(Context context, int workId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", workId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("工作详情");
        titleLine.setVisibility(View.VISIBLE);
        // Shows the right title-bar icon with the share image; onClick below reacts to the
        // iv_right id.
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setBackgroundResource(R.mipmap.iv_right_share);

    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.tv_delivery})
    public void onViewClicked(View view) {
        // Only tv_delivery is bound to this method; for any other id it returns at once.
        int i = view.getId();
        if (i != R.id.tv_delivery) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Only the iv_right id then opens the share dialog, using
        // this class's name as the fragment tag.
        super.onClick(v);
        int i = v.getId();
        if (i != R.id.iv_right) {
            return;
        }
        ShareDialog
                .newInstanceWithUrl(3,
                        "示例求职",
                        "示例求职给你发来一条提醒",
                        "https://share.example/p/work-detail")
                .show(getSupportFragmentManager(), "WorkDetailActivity");
    }
}
