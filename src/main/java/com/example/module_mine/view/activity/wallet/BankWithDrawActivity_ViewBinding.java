/*
 * Binds BankWithDrawActivity's rvBank and llNewBank fields to the views with ids rv_bank and
 * ll_new_bank, and nulls them on unbind. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be in place.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class BankWithDrawActivity_ViewBinding implements Unbinder {
    private BankWithDrawActivity target;

    @UiThread
    public BankWithDrawActivity_ViewBinding(BankWithDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankWithDrawActivity_ViewBinding(BankWithDrawActivity target, View source) {
        this.target = target;

        target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
        target.llNewBank = Utils.findRequiredViewAsType(source, R.id.ll_new_bank, "field 'llNewBank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankWithDrawActivity target = this.target;
        // target doubles as the bound flag. A second unbind finds it null and throws, so the
        // bindings are cleared at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvBank = null;
        target.llNewBank = null;
    }
}
