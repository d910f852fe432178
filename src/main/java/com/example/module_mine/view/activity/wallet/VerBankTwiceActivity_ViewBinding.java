/*
 * Binds the views of VerBankTwiceActivity's layout to the activity's fields and sends taps on the
 * info-prompt icon and the add button to its onViewClicked method. The constructor does every
 * lookup at once and keeps the two clickable views in its own fields. unbind later clears the
 * activity fields and those listeners, so it must follow construction exactly once.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class VerBankTwiceActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private VerBankTwiceActivity target;

    private View viewIvInfoPrompt;
    private View viewBtAdd;

    @UiThread
    public VerBankTwiceActivity_ViewBinding(VerBankTwiceActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerBankTwiceActivity_ViewBinding(final VerBankTwiceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // has another type, so layout and fields must stay in step.
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
        target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_info_prompt, "field 'ivInfoPrompt' and method 'onViewClicked'");
        target.ivInfoPrompt = Utils.castView(view, R.id.iv_info_prompt, "field 'ivInfoPrompt'", ImageView.class);
        viewIvInfoPrompt = view;
        // The debounced listener ignores rapid repeat taps. Both clickable views call the same
        // target method, which receives the tapped view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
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
        VerBankTwiceActivity target = this.target;
        // A second unbind throws here instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardName = null;
        target.tvCertNum = null;
        target.etPersonPhone = null;
        target.ivInfoPrompt = null;
        target.tvProtocol = null;
        target.btAdd = null;

        // Removing the listeners stops the detached views from calling into the released activity.
        viewIvInfoPrompt.setOnClickListener(null);
        viewIvInfoPrompt = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
    }
}
