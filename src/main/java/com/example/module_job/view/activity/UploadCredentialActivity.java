/*
 * Lists the user's credentials and is the entry point for adding, editing and deleting them. The
 * add button opens UploadCredential1Activity, and tapping a row opens UploadCredential2Activity
 * with that row's id; both use request code 2003. On RESULT_OK the list is requested again and
 * "refreshResume" is posted on EventBus. Swipe deletion reaches this screen through a static
 * CredentialAdapter listener that is set in initData and cleared in onDestroy.
 */
package com.example.module_job.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.swipe.util.Attributes;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobManageContract;
import com.example.module_job.presenter.SubscriptionPresenter;
import com.example.module_job.view.adapter.CredentialAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

/**
 * @description 上传证书
 */
public class UploadCredentialActivity extends BaseActivity implements JobManageContract.View2, CredentialAdapter.CredentialRemoveListener {

    @BindView(R2.id.rv_cred)
    RecyclerView rvCred;
    /**
     * Set by showJobByJobId; it is passed to the add screen and supplies the id of a tapped row,
     * and it is null until the first response.
     */
    private List<CertificateSettings.Certificate> certificates;

    protected SubscriptionPresenter newPresenter() {
        return new SubscriptionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_credential;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证书");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("添加");
        rightTextView.setTextColor(Color.parseColor("#ff7103"));

        // The listener is static, so it must be cleared in onDestroy to stop callbacks to a
        // finished activity.
        CredentialAdapter.setRemoveListener(this);
    }

    @Override
    protected void initView() {
        ((SubscriptionPresenter) presenter).requestJobList(new HashMap<>());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // tv_right is the add text set up in initData.
        if (i == R.id.tv_right) {
            UploadCredential1Activity.start(this, certificates, 2003);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2003 is shared by the add and edit screens, so a success from either one reloads the
        // list and notifies other screens through the event.
        if (resultCode == RESULT_OK && requestCode == 2003) {
            ((SubscriptionPresenter) presenter).requestJobList(new HashMap<>());
            EventBus.getDefault().post(new EventMessage("refreshResume"));
        }
    }

    @Override
    public void showJobList(ResumeOrder resumeOrder) {
        // Shows the delete success toast and posts refreshResume for other screens.
        ToastUtils.show(context, "删除成功");
        EventBus.getDefault().post(new EventMessage("refreshResume"));
    }

    @Override
    public void showJobByJobId(ResumeOrder resumeOrder) {
        certificates = resumeOrder.getResumeCertificateBean().getCertificates();
        // A null or empty list shows the empty view; otherwise the empty view is hidden and a new
        // adapter is built over the fresh list.
        if (certificates != null) {
            if (certificates.size() == 0) {
                //设置无数据视图
                showDefaultEmpty();
            } else {
                //移除无数据视图
                hideEmptyState();
                rvCred.setLayoutManager(new LinearLayoutManager(context));
                CredentialAdapter credentialAdapter = new CredentialAdapter(R.layout.item_cred, certificates);

                // Single mode lets only one row's swipe menu stay open at a time.
                credentialAdapter.setMode(Attributes.Mode.Single);
                credentialAdapter.openLoadAnimation();
                rvCred.setAdapter(credentialAdapter);
                credentialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        // The tap target is the row container ll_cred; the row's certificate id is
                        // what the edit screen loads.
                        if (i == R.id.ll_cred) {
                            //跳转至编辑界面
                            UploadCredential2Activity.start(UploadCredentialActivity.this, certificates.get(position).getId(), 2003);
                        }
                    }
                });
            }
        } else {
            //设置无数据视图
            showDefaultEmpty();
        }
    }

    @Override
    public void showJobDetail(ResumeOrder resumeOrder) {

    }

    @Override
    public void showJobStatus(ResumeOrder resumeOrder) {

    }

    /**
     * Sends the delete request for the swiped credential's id; when lastItemCount is 0, the empty
     * view appears at once without waiting for the reply.
     */
    @Override
    public void onItemRemoved(int id, int lastItemCount) {
        //请求删除该条证书
        ((SubscriptionPresenter) presenter).requestJobDetail("" + id);
        if (lastItemCount == 0) {
            //设置无数据视图
            showDefaultEmpty();
        }
    }

    @Override
    public void showJobByDate(ResumeOrder resumeOrder) {

    }

    @Override
    protected void onDestroy() {
        CredentialAdapter.setRemoveListener(null);
        super.onDestroy();
    }
}
