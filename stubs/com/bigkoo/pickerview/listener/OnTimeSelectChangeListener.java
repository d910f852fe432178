// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served): the time, each time a wheel turns.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
