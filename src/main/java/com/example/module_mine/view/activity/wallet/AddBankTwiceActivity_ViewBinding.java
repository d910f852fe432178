/*
 * Butter Knife binding for AddBankTwiceActivity. The constructor finds five views in the
 * activity's decor view or a supplied root and assigns them to the activity's package-private
 * fields. Clicks on the info icon, camera icon and add button all go to onViewClicked, which tells
 * them apart by view id. unbind clears the fields and the listeners and may be called only once.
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

public class AddBankTwiceActivity_ViewBinding implements Unbinder {
  private AddBankTwiceActivity target;

  private View viewIvInfoPrompt;

  private View viewBtAdd;

  private View viewIvCamera;

  @UiThread
  public AddBankTwiceActivity_ViewBinding(AddBankTwiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankTwiceActivity_ViewBinding(final AddBankTwiceActivity target, View source) {
    this.target = target;

    View view;
    // tvPersonName and etBankCard only get fields. The other three also get click listeners, each
    // view kept in a view field so that unbind can detach it.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_prompt, "field 'ivInfoPrompt' and method 'onViewClicked'");
    target.ivInfoPrompt = Utils.castView(view, R.id.iv_info_prompt, "field 'ivInfoPrompt'", ImageView.class);
    viewIvInfoPrompt = view;
    // Debounced, so repeat taps that arrive before the main thread has processed the first are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    viewIvCamera = view;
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
    AddBankTwiceActivity target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.ivInfoPrompt = null;
    target.etBankCard = null;
    target.ivCamera = null;
    target.btAdd = null;

    // The listeners are removed in a different order than they were bound; this has no effect,
    // since each removal is independent.
    viewIvInfoPrompt.setOnClickListener(null);
    viewIvInfoPrompt = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
  }
}
