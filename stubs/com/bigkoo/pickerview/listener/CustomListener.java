// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served): gets the picker's custom
// layout once inflated, to hook up its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
