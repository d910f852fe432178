/*
 * Binds eleven view fields of DepositDetailActivity to their layout ids and nulls them on unbind.
 * Each lookup goes through findRequiredViewAsType, which throws IllegalStateException when the id
 * is absent or the view has another type, and names the field in the message.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_mine.R;

public class DepositDetailActivity_ViewBinding implements Unbinder {
    private DepositDetailActivity target;

    @UiThread
    public DepositDetailActivity_ViewBinding(DepositDetailActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the activity's
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositDetailActivity_ViewBinding(DepositDetailActivity target, View source) {
        // source must contain all eleven ids, since every lookup is required; a layout without one
        // of them fails here.
        this.target = target;

        target.tvHomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_money, "field 'tvHomeMoney'", TextView.class);
        target.llHomePaid = Utils.findRequiredViewAsType(source, R.id.ll_home_paid, "field 'llHomePaid'", LinearLayout.class);
        target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_money, "field 'tvPackageMoney'", TextView.class);
        target.llPackagePaid = Utils.findRequiredViewAsType(source, R.id.ll_package_paid, "field 'llPackagePaid'", LinearLayout.class);
        target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
        target.btPaid = Utils.findRequiredViewAsType(source, R.id.bt_paid, "field 'btPaid'", Button.class);
        target.tvRoomMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_money, "field 'tvRoomMoney'", TextView.class);
        target.llRoomPaid = Utils.findRequiredViewAsType(source, R.id.ll_room_paid, "field 'llRoomPaid'", LinearLayout.class);
        target.tvPaidRoomMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_room_money, "field 'tvPaidRoomMoney'", TextView.class);
        target.btPaidRoom = Utils.findRequiredViewAsType(source, R.id.bt_paid_room, "field 'btPaidRoom'", Button.class);
        target.llPaid = Utils.findRequiredViewAsType(source, R.id.ll_paid, "field 'llPaid'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositDetailActivity target = this.target;
        // target is the bound flag. A second unbind throws, so the fields are cleared at most
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null and must not be touched.
        target.tvHomeMoney = null;
        target.llHomePaid = null;
        target.tvPackageMoney = null;
        target.llPackagePaid = null;
        target.tvPaidMoney = null;
        target.btPaid = null;
        target.tvRoomMoney = null;
        target.llRoomPaid = null;
        target.tvPaidRoomMoney = null;
        target.btPaidRoom = null;
        target.llPaid = null;
    }
}
