/*
 * Shows whether the two certificate kinds are uploaded and routes each row to the matching upload
 * screen. Upload state arrives in showInterviewByJobId, which reads two flags from HealthCheckInfo
 * into fields and labels. A row opens UploadCertificates2Activity when its certificate is already
 * uploaded and UploadCertificates1Activity otherwise, passing type 1 or 5 with request code 2000
 * or 2001. A RESULT_OK for either code marks that certificate as uploaded and posts a
 * "refreshResume" event.
 */
package com.example.module_job.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.HealthCheckInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobInterviewContract;
import com.example.module_job.presenter.FavoritePresenter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;

public class UploadCertificatesActivity extends BaseActivity implements JobInterviewContract.View2 {

    @BindView(R2.id.tv_cert_healthy)
    TextView tvCertHealthy;
    @BindView(R2.id.tv_cert_physical)
    TextView tvCertPhysical;
    @BindView(R2.id.ll_cert_healthy)
    LinearLayout llCertHealthy;
    @BindView(R2.id.ll_cert_physical)
    LinearLayout llCertPhysical;

    /**
     * Each flag is set from the server and set to true after a successful upload; it decides which
     * screen a row opens.
     */
    private boolean certPhysicalUploaded;
    private boolean certHealthyUploaded;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_certificates;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证件");
    }

    /**
     * Asks the presenter for upload status with an empty parameter map; the answer reaches
     * showInterviewByJobId.
     */
    @Override
    protected void initView() {
        ((FavoritePresenter) presenter).requestInterviewList(new HashMap<>());
    }

    @OnClick({R2.id.ll_cert_healthy, R2.id.ll_cert_physical})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_cert_healthy) {
            // An uploaded certificate goes to the screen that edits existing images; otherwise it
            // goes to the first-upload screen.
            if(certHealthyUploaded) {
                // Type 1 is the value UploadCertificates2Activity treats as the health
                // certificate; the request code 2000 routes the result back to this row.
                UploadCertificates2Activity.start(this, 1, 2000);
            }else{
                UploadCertificates1Activity.start(this, 1, 2000);
            }
        } else if (id == R.id.ll_cert_physical) {
            if(certPhysicalUploaded) {
                UploadCertificates2Activity.start(this, 5, 2001);
            }else{
                UploadCertificates1Activity.start(this, 5, 2001);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed uploads leave the labels and flags unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2000:
                try {
                    certHealthyUploaded =true;
                    tvCertHealthy.setText("已上传");
                    // Posts a refresh event so other screens can reload the resume after the
                    // change.
                    EventBus.getDefault().post(new EventMessage("refreshResume"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2001:
                try {
                    certPhysicalUploaded=true;
                    tvCertPhysical.setText("已上传");
                    EventBus.getDefault().post(new EventMessage("refreshResume"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    protected FavoritePresenter newPresenter() {
        return new FavoritePresenter();
    }

    @Override
    public void showInterviewByJobId(ResumeOrder resumeOrder) {
        HealthCheckInfo healthCheckInfo = resumeOrder.getResumeDocumentBean();
        // Both flags come straight from the server info, and the labels show one of the two status
        // strings.
        certHealthyUploaded=healthCheckInfo.getHealthDocument();
        certPhysicalUploaded=healthCheckInfo.getMedicalExamination();
        tvCertHealthy.setText(certHealthyUploaded?"已上传":"未上传");
        tvCertPhysical.setText(certPhysicalUploaded?"已上传":"未上传");

    }

    @Override
    public void showInterviewByDate(ResumeOrder resumeOrder) {

    }

    @Override
    public void showInterviewList(ResumeOrder resumeOrder) {

    }

    @Override
    public void showInterviewDetail(ResumeOrder resumeOrder) {

    }
}
