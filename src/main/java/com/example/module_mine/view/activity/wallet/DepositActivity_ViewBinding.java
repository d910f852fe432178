/*
 * Binds DepositActivity's rvDeposit and swipe fields to the views with ids rv_deposit and swipe,
 * and clears them on unbind. The one-argument constructor looks both up from the activity window's
 * decor view, so setContentView must already have run.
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

public class DepositActivity_ViewBinding implements Unbinder {
    private DepositActivity target;

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target, View source) {
        this.target = target;

        target.rvDeposit = Utils.findRequiredViewAsType(source, R.id.rv_deposit, "field 'rvDeposit'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositActivity target = this.target;
        // target acts as the bound flag. A repeated unbind throws IllegalStateException rather
        // than silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDeposit = null;
        target.swipe = null;
    }
}
