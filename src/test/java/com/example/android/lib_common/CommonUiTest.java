package com.example.android.lib_common;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.app.AppTest;

import org.robolectric.Robolectric;

/**
 * The common parts run inside a screen of the app: a page opened as a link is (H5WebViewActivity,
 * a BaseActivity) hosts the dialogs.
 */
public abstract class CommonUiTest extends AppTest {

    /** A screen outside the app's own pages that opens a link (the agreement text's host). */
    protected static Activity anyScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens a web page with a title from a screen, as a banner or agreement link does. */
    protected static H5WebViewActivity openPage(String path, String title) {
        H5WebViewActivity.startWithTitle(anyScreen(), backend().url() + path, title);
        return follow(H5WebViewActivity.class);
    }

    /** Shows the dialog on the screen and lets it come up. */
    protected static <T extends DialogFragment> T show(FragmentActivity host, T dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        idle();
        return dialog;
    }
}
