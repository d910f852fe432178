/*
 * Read-only list of certificates showing each one's name and upload status, with the divider
 * hidden under the last row.
 */
package com.example.module_job.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.module_job.R;

import java.util.List;

public class ResumeCredentialAdapter extends BaseQuickAdapter {
    /**
     * Holds the list reference given to the constructor and is used only to find the last index.
     */
    List<CertificateSettings.Certificate> credentials;
    public ResumeCredentialAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        credentials = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindCredential(helper, (CertificateSettings.Certificate) item);
    }

    protected void bindCredential(@NonNull BaseViewHolder h, CertificateSettings.Certificate item) {
        h.setText(R.id.tv_cred_name, item.getCertificateName());
        h.setText(R.id.tv_cred_value, item.getCertificateImg() ? "已上传" : "未上传");
        View viewLine = h.getView(R.id.view_line);
        // With 3 certificates the row at layout position 2 hides its divider, and the other branch
        // shows it again because a recycled row may come from the last position.
        if(credentials.size()-1==h.getLayoutPosition()){
            viewLine.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
