/*
 * Wires VerBankCardActivity's annotated fields and click handler for Butterknife. The constructor
 * looks up each view by id under a root view and casts it into the activity's field. For the three
 * clickable views it also installs a debouncing listener that forwards to onViewClicked, and keeps
 * those views so unbind can detach them. unbind may run only once and clears every field and
 * listener it set.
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

/**
 * Holds the activity until unbind; a null value marks the bindings as cleared.
 */
public class VerBankCardActivity_ViewBinding implements Unbinder {
    private VerBankCardActivity target;

    /**
     * Kept only so unbind can remove listeners from exactly the views that got them.
     */
    private View viewTvProtocol;
    private View viewBtAdd;
    private View viewIvInfoPrompt;

    @UiThread
    public VerBankCardActivity_ViewBinding(VerBankCardActivity target) {
        // Uses the window's decor view as root, so the content layout must be set before this runs
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerBankCardActivity_ViewBinding(final VerBankCardActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, quoting the field text, if the id is absent or has another
        // view type, so the layout and the annotated fields must stay in step.
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
        target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
        target.etPersonId = Utils.findRequiredViewAsType(source, R.id.et_person_id, "field 'etPersonId'", EditText.class);
        target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        viewTvProtocol = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on the add
        // button reaches onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.iv_info_prompt, "field 'ivInfoPrompt' and method 'onViewClicked'");
        target.ivInfoPrompt = Utils.castView(view, R.id.iv_info_prompt, "field 'ivInfoPrompt'", ImageView.class);
        viewIvInfoPrompt = view;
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
        VerBankCardActivity target = this.target;
        // A second unbind fails fast instead of running over already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardName = null;
        target.tvCertNum = null;
        target.etPersonName = null;
        target.etPersonId = null;
        target.etPersonPhone = null;
        target.tvProtocol = null;
        target.btAdd = null;
        target.ivInfoPrompt = null;

        // Detaching the listeners drops the anonymous listeners' references from the views back to
        // the activity.
        viewTvProtocol.setOnClickListener(null);
        viewTvProtocol = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
        viewIvInfoPrompt.setOnClickListener(null);
        viewIvInfoPrompt = null;
    }
}
