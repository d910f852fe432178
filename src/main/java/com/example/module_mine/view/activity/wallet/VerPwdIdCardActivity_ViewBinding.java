/*
 * Binds VerPwdIdCardActivity's title text, card input and add button, and forwards debounced taps
 * on the button to onViewClicked. unbind clears those three fields and the listener, and may be
 * called only once.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;

public class VerPwdIdCardActivity_ViewBinding implements Unbinder {
    private VerPwdIdCardActivity target;

    private View viewBtAdd;

    @UiThread
    public VerPwdIdCardActivity_ViewBinding(VerPwdIdCardActivity target) {
        // Searches the whole decor view, so the ids must exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerPwdIdCardActivity_ViewBinding(final VerPwdIdCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The required lookup throws if et_card is missing or is not a ClearEditText.
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        viewBtAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerPwdIdCardActivity target = this.target;
        // A second call throws here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCard = null;
        target.btAdd = null;

        // Detaching the listener stops the button from calling into the released activity.
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
    }
}
