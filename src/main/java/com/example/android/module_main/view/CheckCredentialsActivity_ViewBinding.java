/*
 * Sets and clears the cardStackView field of CheckCredentialsActivity: a constructor looks the
 * view up by id and assigns it, and unbind sets the field back to null.
 */
package com.example.android.module_main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android.module_main.R;
import com.loopeer.cardstack.CardStackView;

public class CheckCredentialsActivity_ViewBinding implements Unbinder {
  private CheckCredentialsActivity target;

  @UiThread
  public CheckCredentialsActivity_ViewBinding(CheckCredentialsActivity target) {
    // With no explicit root, the lookup searches the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCredentialsActivity_ViewBinding(CheckCredentialsActivity target, View source) {
    this.target = target;

    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.card_stack_view, "field 'cardStackView'", CardStackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCredentialsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStackView = null;
  }
}
