// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide; not served): the entry, NewbieGuide.with(activity).
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    /** Lets the guide of this label show again. */
    public static void resetLabel(Activity activity, String label) {
        activity.getSharedPreferences(Builder.PREFS, Activity.MODE_PRIVATE).edit().putInt(label, 0).apply();
    }
}
