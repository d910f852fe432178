/*
 * Binds UploadCredentialActivity's RecyclerView field from the view tree, and unbind clears it;
 * unbind may run only once.
 */
package com.example.module_job.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadCredentialActivity_ViewBinding implements Unbinder {
    private UploadCredentialActivity target;

    @UiThread
    public UploadCredentialActivity_ViewBinding(UploadCredentialActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadCredentialActivity_ViewBinding(UploadCredentialActivity target, View source) {
        this.target = target;

        target.rvCred = Utils.findRequiredViewAsType(source, R.id.rv_cred, "field 'rvCred'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadCredentialActivity target = this.target;
        // Clearing target first makes a repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCred = null;
    }
}
