package com.example.module_job.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.c.a_2;
import com.daimajia.swipe.c.b_2;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.module_job.R;

import java.util.List;

/**
 * Lists certificates with a swipe-to-reveal delete action. The data must hold
 * CertificateSettings.Certificate objects.
 */
public class CredentialAdapter extends BaseQuickAdapter implements a_2, b_2 {

    private com.daimajia.swipe.b.b_2 swipeManager = new com.daimajia.swipe.b.b_2(this) {
        @Override
        public void a(View source, int position) {

        }

        @Override
        public void b(View source, int position) {

        }

        @Override
        public void c(View source, int position) {

        }

    };
    private List<CertificateSettings.Certificate> credentials;
    /**
     * This is static, so every instance shares one listener, and each setRemoveListener call
     * replaces it for all of them.
     */
    private static CredentialRemoveListener listener;

    public CredentialAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // This is the same list object as the adapter's data, so removing from it changes the
        // displayed rows.
        this.credentials = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindCredential(helper, (CertificateSettings.Certificate) item);
    }

    protected void bindCredential(@NonNull BaseViewHolder h, CertificateSettings.Certificate item) {
        SwipeLayout swipeLayout = h.getView(R.id.swipe);
        // Captured at bind time and used later by the delete handler below.
        int position = h.getLayoutPosition();
        h.addOnClickListener(R.id.ll_cred);

        h.setText(R.id.tv_cred_name, item.getCertificateName());
        // The status text depends only on the certificate's image flag.
        h.setText(R.id.tv_cred_value, item.getCertificateImg() ? "已上传" : "未上传");

        swipeManager.c(h.itemView, position);

        h.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeManager.b(swipeLayout);
                // Removal comes before notifyDataSetChanged so the redraw sees the shorter list.
                credentials.remove(position);
                notifyDataSetChanged();
                swipeManager.a();
                // This runs last so newCount is the size after removal. For example, deleting one
                // of 3 reports 2.
                if (listener != null)
                    listener.onItemRemoved(item.getId(), credentials.size());
            }
        });
    }

    /**
     * Passing null stops removal callbacks for every instance.
     */
    public static void setRemoveListener(CredentialRemoveListener listener) {
        CredentialAdapter.listener = listener;
    }

    @Override
    public int d(int position) {
        // This must be the id of the SwipeLayout looked up in bindCredential.
        return R.id.swipe;
    }

    @Override
    public void a(int position) {
        swipeManager.a(position);
    }

    @Override
    public void b(int position) {
        swipeManager.b(position);
    }

    @Override
    public void a(SwipeLayout layout) {
        swipeManager.a(layout);
    }

    @Override
    public void a() {
        swipeManager.a();
    }

    @Override
    public List<Integer> b() {
        return swipeManager.b();
    }

    @Override
    public List<SwipeLayout> d_() {
        return swipeManager.d_();
    }

    @Override
    public void b(SwipeLayout layout) {
        swipeManager.b(layout);
    }

    @Override
    public boolean c(int position) {
        return swipeManager.c(position);
    }

    @Override
    public com.daimajia.swipe.d.a_2.a_3 e_() {
        return swipeManager.e_();
    }

    @Override
    public void a(com.daimajia.swipe.d.a_2.a_3 mode) {
        swipeManager.a(mode);
    }

    public interface CredentialRemoveListener{
        void onItemRemoved(int id, int newCount);
    }
}
