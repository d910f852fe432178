/*
 * Ties PromptDialog's five view fields to its layout and sends taps on the cancel and confirm
 * views to onViewClicked, which tells them apart by view id. The two clickable views are kept here
 * so unbind can detach their listeners as well as null the fields. One binding instance can be
 * unbound only once.
 */
package com.example.android.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.R;

public class PromptDialog_ViewBinding implements Unbinder {
    private PromptDialog target;

    /**
     * Held only so that unbind can remove the click listener it set.
     */
    private View cancelView;

    private View defineView;

    @UiThread
    public PromptDialog_ViewBinding(final PromptDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looks the view up once and uses it both for the field and for the click listener; the
        // error text names both uses if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on confirm does not
        // call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onViewClicked'");
        target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
        defineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Bound as a plain View because PromptDialog only toggles its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PromptDialog target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvDefine = null;
        target.tvContent = null;
        target.line = null;

        // Detaching the listeners stops taps from reaching the dialog once its fields are null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        defineView.setOnClickListener(null);
        defineView = null;
    }
}
