/*
 * Lists certificates with a swipe-revealed delete button and reports each deletion through a
 * listener that all instances share. Every swipe interface method passes straight to swipeManager,
 * which tracks the open rows. A delete removes the row's entry, refreshes all rows, closes every
 * open swipe, then gives the listener the removed id and the new count.
 */
package com.example.module_job.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.module_job.R;

import java.util.List;

public class CredentialAdapter extends BaseQuickAdapter implements SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * The three per-view hooks have empty bodies, so opening and closing go only through the
     * manager's other methods.
     */
    private com.daimajia.swipe.implments.SwipeItemMangerImpl swipeManager = new com.daimajia.swipe.implments.SwipeItemMangerImpl(this) {
        @Override
        public void initialize(View source, int position) {

        }

        @Override
        public void updateConvertView(View source, int position) {

        }

        @Override
        public void bindView(View source, int position) {

        }

    };
    /**
     * Holds the list reference given to the constructor, and deletes remove from it, so data must
     * not be null when a delete runs.
     */
    private List<CertificateSettings.Certificate> credentials;
    /**
     * Static, so one listener serves every instance and each setRemoveListener call replaces it
     * for all of them.
     */
    private static CredentialRemoveListener listener;

    public CredentialAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.credentials = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindCredential(helper, (CertificateSettings.Certificate) item);
    }

    protected void bindCredential(@NonNull BaseViewHolder h, CertificateSettings.Certificate item) {
        SwipeLayout swipeLayout = h.getView(R.id.swipe);
        // Captured at bind time for the delete click; the notifyDataSetChanged after each delete
        // rebinds rows, so captured positions match the shortened list.
        int position = h.getLayoutPosition();
        h.addOnClickListener(R.id.ll_cred);

        h.setText(R.id.tv_cred_name, item.getCertificateName());
        h.setText(R.id.tv_cred_value, item.getCertificateImg() ? "已上传" : "未上传");

        swipeManager.bindView(h.itemView, position);

        h.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout leaves the manager's shown set before the entry is removed, and all
                // items close after the refresh, so no row stays open at a shifted position.
                swipeManager.removeShownLayouts(swipeLayout);
                credentials.remove(position);
                notifyDataSetChanged();
                swipeManager.closeAllItems();
                // Deleting one of 3 certificates reports its id and a count of 2.
                if (listener != null)
                    listener.onItemRemoved(item.getId(), credentials.size());
            }
        });
    }

    public static void setRemoveListener(CredentialRemoveListener listener) {
        CredentialAdapter.listener = listener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id.
        return R.id.swipe;
    }

    @Override
    public void openItem(int position) {
        swipeManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        swipeManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        swipeManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        swipeManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        swipeManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return swipeManager.isOpen(position);
    }

    @Override
    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return swipeManager.getMode();
    }

    @Override
    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        swipeManager.setMode(mode);
    }

    public interface CredentialRemoveListener{
        void onItemRemoved(int id, int newCount);
    }
}
