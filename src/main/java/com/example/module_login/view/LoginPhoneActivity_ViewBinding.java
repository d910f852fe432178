/*
 * Wires views found under a root view into fields of a LoginPhoneActivity and routes clicks on
 * four of them to its onViewClicked. The constructor looks up each id, stores the typed view in
 * the activity's field, and for the clickable ones keeps a reference and installs a debounced
 * listener. unbind later nulls every field, removes those four listeners and clears the target.
 * Construction must come after the layout exists, and unbind may run only once.
 */
package com.example.module_login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_login.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private LoginPhoneActivity target;

    /**
     * The four views that got click listeners, kept only so unbind can detach them.
     */
    private View closeLoginView, codeTimeView, loginButtonView, wxLoginView;

    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        // Searches the whole window's decor view, so the content view must already be set or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text only names the field in that error message.
        target.toolbarLogin = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toolbarLogin'", Toolbar.class);
        target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLoginBg'", ImageView.class);
        // Found once as a plain View so the same object serves both the typed field and the
        // listener reference.
        View view = Utils.findRequiredView(source, R.id.iv_close_login, "field 'ivCloseLogin' and method 'onViewClicked'");
        target.ivCloseLogin = Utils.castView(view, R.id.iv_close_login, "field 'ivCloseLogin'", ImageView.class);
        closeLoginView = view;
        // All four listeners call the same onViewClicked, so that method has to branch on the
        // clicked view's id; the debouncing base class drops repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code_time, "field 'tvCodeTime' and method 'onViewClicked'");
        target.tvCodeTime = Utils.castView(view, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
        codeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
        target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneActivity target = this.target;
        // A second call fails here at once instead of reaching the view references that the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above trips on any later call.
        this.target = null;

        target.toolbarLogin = null;
        target.ivLoginBg = null;
        target.ivCloseLogin = null;
        target.etLoginPhone = null;
        target.etLoginCode = null;
        target.tvCodeTime = null;
        target.btLogin = null;
        target.ivWxLogin = null;
        target.tvAgreement = null;
        target.tvTitle = null;
        target.linearLayout1 = null;

        // Each anonymous listener captures the activity, so leaving them attached would keep it
        // reachable through these views.
        closeLoginView.setOnClickListener(null);
        closeLoginView = null;
        codeTimeView.setOnClickListener(null);
        codeTimeView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
    }
}
