/*
 * Binds UploadCredential2Activity's views by id into its fields and sends clicks on tv_cre,
 * tv_date and tv_save to onViewClicked through debouncing listeners. unbind clears those fields
 * and listeners, and it works only once.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class UploadCredential2Activity_ViewBinding implements Unbinder {
    private UploadCredential2Activity target;

    /**
     * Clickable views are kept so that unbind can detach their listeners.
     */
    private View tvCreClickView;
    private View tvDateClickView;
    private View tvSaveClickView;

    @UiThread
    public UploadCredential2Activity_ViewBinding(UploadCredential2Activity target) {
        // With no explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadCredential2Activity_ViewBinding(final UploadCredential2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cre, "field 'tvCre' and method 'onViewClicked'");
        target.tvCre = Utils.castView(view, R.id.tv_cre, "field 'tvCre'", TextView.class);
        tvCreClickView = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first,
        // which stops duplicate taps on the same action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCre = Utils.findRequiredViewAsType(source, R.id.rv_cre, "field 'rvCre'", RecyclerView.class);
        target.etCreNumber = Utils.findRequiredViewAsType(source, R.id.et_cre_number, "field 'etCreNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadCredential2Activity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCre = null;
        target.rvCre = null;
        target.etCreNumber = null;
        target.tvDate = null;
        target.tvSave = null;
        target.scrollView = null;

        // Listeners are removed so the views no longer call into the activity.
        tvCreClickView.setOnClickListener(null);
        tvCreClickView = null;
        tvDateClickView.setOnClickListener(null);
        tvDateClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
    }
}
