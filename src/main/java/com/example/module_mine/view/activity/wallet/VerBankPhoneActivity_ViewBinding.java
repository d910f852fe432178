/*
 * Binds VerBankPhoneActivity's four annotated views in the same way as the card screen binder. It
 * looks up required views under a root, assigns them to the activity's fields, and routes clicks
 * on the get-code link and the submit button to onViewClicked through debouncing listeners. unbind
 * is single-use and undoes every field and listener it set.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class VerBankPhoneActivity_ViewBinding implements Unbinder {
    private VerBankPhoneActivity target;

    /**
     * Remembered only so unbind can detach their listeners.
     */
    private View viewTvGetCode;
    private View viewBtAdd;

    @UiThread
    public VerBankPhoneActivity_ViewBinding(VerBankPhoneActivity target) {
        // With the decor view as root, the content layout must be set first or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerBankPhoneActivity_ViewBinding(final VerBankPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Throws, quoting the field text, if the layout lacks the id or the view has another type.
        target.tvPhonePrompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt, "field 'tvPhonePrompt'", TextView.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // Debouncing makes a fast double tap reach onViewClicked once, so it cannot start two
        // captchas or two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        VerBankPhoneActivity target = this.target;
        // A second call fails instead of clearing state that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhonePrompt = null;
        target.etPhoneCode = null;
        target.tvGetCode = null;
        target.btAdd = null;

        // Removing listeners drops the views' references back to the activity.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
    }
}
