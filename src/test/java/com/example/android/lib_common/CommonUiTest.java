package com.example.android.lib_common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.app.AppTest;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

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

    /** Saves what the dialog's window shows as target/screens/NAME.png. */
    protected static void saveDialog(DialogFragment dialog, String name) throws Exception {
        View root = dialog.getDialog().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Shows the dialog on the screen and lets it come up. */
    protected static <T extends DialogFragment> T show(FragmentActivity host, T dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        idle();
        return dialog;
    }
}
