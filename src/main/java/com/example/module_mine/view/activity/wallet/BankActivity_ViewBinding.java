/*
 * Binds BankActivity's rvBank and swipe fields to the views with ids rv_bank and swipe, and clears
 * them again on unbind. The one-argument constructor looks them up from the activity window's
 * decor view, so the layout must already be set.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class BankActivity_ViewBinding implements Unbinder {
    private BankActivity target;

    @UiThread
    public BankActivity_ViewBinding(BankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankActivity_ViewBinding(BankActivity target, View source) {
        this.target = target;

        target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankActivity target = this.target;
        // target doubles as the bound flag. It is nulled before the fields, so a second unbind
        // throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvBank = null;
        target.swipe = null;
    }
}
