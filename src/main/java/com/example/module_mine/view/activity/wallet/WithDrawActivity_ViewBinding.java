/*
 * Binds the withdrawal screen's views to fields of WithDrawActivity and sends clicks on the bank
 * chooser, the all-money text and the withdraw button to the activity's single
 * onViewClicked(View). The constructor looks each view up by id under a root view, casts it to the
 * field's type and stores it on the target. It also keeps the three clickable views in its own
 * fields, so that unbind can later null the target's fields and detach those listeners. Bind once,
 * and unbind at most once.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.ClearEditText;
import com.example.module_mine.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WithDrawActivity target;

  /**
   * The three clickable views are also kept here, so unbind can remove their listeners even after
   * the target's fields have been nulled.
   */
  private View viewChooseBank;

  private View viewAllMoney;

  private View viewWithDraw;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_bank, "field 'llChooseBank' and method 'onViewClicked'");
    target.llChooseBank = Utils.castView(view, R.id.ll_choose_bank, "field 'llChooseBank'", LinearLayout.class);
    viewChooseBank = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, so the activity must tell them apart by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.etWithDraw = Utils.findRequiredViewAsType(source, R.id.et_with_draw, "field 'etWithDraw'", ClearEditText.class);
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    viewAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_with_draw, "field 'btWithDraw' and method 'onViewClicked'");
    target.btWithDraw = Utils.castView(view, R.id.bt_with_draw, "field 'btWithDraw'", Button.class);
    viewWithDraw = view;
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
    WithDrawActivity target = this.target;
    // A second call to unbind fails here instead of silently nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.llChooseBank = null;
    target.etWithDraw = null;
    target.tvCanMoney = null;
    target.tvAllMoney = null;
    target.btWithDraw = null;

    // Listeners are removed so the detached views no longer hold a reference to the activity.
    viewChooseBank.setOnClickListener(null);
    viewChooseBank = null;
    viewAllMoney.setOnClickListener(null);
    viewAllMoney = null;
    viewWithDraw.setOnClickListener(null);
    viewWithDraw = null;
  }
}
