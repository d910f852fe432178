/*
 * Butter Knife binding for AddBankCaActivity. The constructor finds the three views in the
 * activity's decor view or a supplied root and stores them in the activity's fields. It routes
 * clicks on the camera icon and the add button to onViewClicked through debounced listeners.
 * unbind reverses all of this and may run only once.
 */
package com.example.module_mine.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.CustomEditText;
import com.example.module_mine.R;

public class AddBankCaActivity_ViewBinding implements Unbinder {
  private AddBankCaActivity target;

  private View viewIvCamera;

  private View viewBtAdd;

  @UiThread
  public AddBankCaActivity_ViewBinding(AddBankCaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCaActivity_ViewBinding(final AddBankCaActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent from the layout, and the message names the
    // field.
    target.etAddCard = Utils.findRequiredViewAsType(source, R.id.et_add_card, "field 'etAddCard'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    viewIvCamera = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap gives a single onViewClicked.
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
    AddBankCaActivity target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddCard = null;
    target.ivCamera = null;
    target.btAdd = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
  }
}
