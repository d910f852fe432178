/*
 * Connects WalletActivity's fields to its layout: three amount text views, the add-bank label, and
 * six rows that forward debounced taps to onViewClicked. Each clickable row is also kept in a
 * private field here, so unbind can remove its listener after clearing the activity's ten fields.
 * When a view is added or removed, each lookup in the constructor must keep its matching clear in
 * unbind.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private WalletActivity target;

    /**
     * Kept apart from the activity fields because unbind clears those first but still has to
     * remove these listeners afterwards.
     */
    private View viewLlWithdraw;
    private View viewLlArrears;
    private View viewLlDeposit;
    private View viewLlBankCard;
    private View viewLlTraDetail;
    private View viewLlWithdrawSet;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // The decor view is the search root, so the ids may sit anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws, and the message
        // names the field.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // Looked up once and used both as the bound field and as the click source, so the field
        // and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
        target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        viewLlWithdraw = view;
        // The debounced listener drops repeat taps that arrive too close together. All six rows
        // call the same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArrears = Utils.findRequiredViewAsType(source, R.id.tv_arrears, "field 'tvArrears'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_arrears, "field 'llArrears' and method 'onViewClicked'");
        target.llArrears = Utils.castView(view, R.id.ll_arrears, "field 'llArrears'", LinearLayout.class);
        viewLlArrears = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onViewClicked'");
        target.llDeposit = Utils.castView(view, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
        viewLlDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvAddBank is bound only as a field and gets no listener; only the row views forward
        // taps.
        target.tvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
        target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
        viewLlBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTraDetail and llWithdrawSet have no paired text view; they are bound as clickable rows
        // only.
        view = Utils.findRequiredView(source, R.id.ll_tra_detail, "field 'llTraDetail' and method 'onViewClicked'");
        target.llTraDetail = Utils.castView(view, R.id.ll_tra_detail, "field 'llTraDetail'", LinearLayout.class);
        viewLlTraDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdraw_set, "field 'llWithdrawSet' and method 'onViewClicked'");
        target.llWithdrawSet = Utils.castView(view, R.id.ll_withdraw_set, "field 'llWithdrawSet'", LinearLayout.class);
        viewLlWithdrawSet = view;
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
        WalletActivity target = this.target;
        // Stops a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity before clearing the activity's
        // fields.
        this.target = null;

        target.tvBalance = null;
        target.llWithdraw = null;
        target.tvArrears = null;
        target.llArrears = null;
        target.tvDeposit = null;
        target.llDeposit = null;
        target.tvAddBank = null;
        target.llBankCard = null;
        target.llTraDetail = null;
        target.llWithdrawSet = null;

        // Each row's listener is removed so it stops calling into the released activity, and then
        // the stored view reference is dropped.
        viewLlWithdraw.setOnClickListener(null);
        viewLlWithdraw = null;
        viewLlArrears.setOnClickListener(null);
        viewLlArrears = null;
        viewLlDeposit.setOnClickListener(null);
        viewLlDeposit = null;
        viewLlBankCard.setOnClickListener(null);
        viewLlBankCard = null;
        viewLlTraDetail.setOnClickListener(null);
        viewLlTraDetail = null;
        viewLlWithdrawSet.setOnClickListener(null);
        viewLlWithdrawSet = null;
    }
}
