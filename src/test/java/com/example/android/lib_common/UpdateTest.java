/*
 * Follows the update flow through the app's EventBus, with a subscriber registered before each
 * test and removed after it. The first test taps update in UpdateVersionDialog with storage
 * granted. Robolectric only records the service start, so the test builds and starts UpdateService
 * itself from that intent, then waits for progress events, the APK file and the dialog closing.
 * The second test starts the service through its Builder with package installs allowed, and waits
 * for the install intent.
 */
package com.example.android.lib_common;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.update.UpdateService;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.UpdateVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A5: the update dialog asks for permissions, downloads the APK from the backend through
 * UpdateService, follows its progress events, and then the APK is offered for install.
 */
public class UpdateTest extends CommonUiTest {

    /** What the update posts on the bus, as a screen subscribed to it would see. */
    public static class Events {
        /**
         * Every message posted, in arrival order; copy-on-write lists can be read by the waits
         * while new events are appended.
         */
        final List<String> keys = new CopyOnWriteArrayList<>();
        /**
         * The data of each updateProgress event; the test expects the last one to equal the
         * Integer 100.
         */
        final List<Object> progress = new CopyOnWriteArrayList<>();

        /**
         * MAIN_THREAD delivery means events arrive only when the main looper runs, which is why
         * every wait goes through idle.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
        public void onEvent(EventMessage event) {
            keys.add(event.getMessage());
            if ("updateProgress".equals(event.getMessage())) progress.add(event.getData());
        }
    }

    /**
     * A new subscriber for each test instance, so counts never carry over between tests.
     */
    private final Events events = new Events();
    private Application app;
    private H5WebViewActivity host;

    @Before
    public void openSettings() {
        app = RuntimeEnvironment.getApplication();
        // Registered before the page opens, so no event posted while it starts is missed.
        EventBus.getDefault().register(events);
        host = openPage("/static/news/settings", "设置");
    }

    @After
    public void stopListening() {
        // Unregistered so that the bus in a later test no longer calls this instance.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void updateDownloadsWithProgressAndAsksForInstallPermission() throws Exception {
        // Granted before the tap, so the dialog's permission request succeeds at once and the
        // download starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateVersionDialog dialog = show(host, UpdateVersionDialog.newInstance(), "UpdateVersionDialog");
        View root = dialog.getView();
        // The dialog's list has seven rows.
        assertEquals(7, ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The dialog cannot be dismissed by back or an outside tap.
        assertTrue(!dialog.isCancelable());

        // After the tap the button hides and the progress area shows.
        root.findViewById(R.id.bt_update).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.bt_update).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.relativeLayout).getVisibility());
        saveDialog(dialog, "a5_update");

        // the storage permissions start the download once; the camera is not asked for
        Intent start = shadowOf(app).getNextStartedService();
        // The recorded start must target UpdateService and carry the backend link as downloadUrl.
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals(backend().url() + "/links/4636", start.getStringExtra("downloadUrl"));
        // A second poll finding nothing proves the service was started only once.
        assertNull(shadowOf(app).getNextStartedService());
        // create and then startCommand with flags 0 and startId 1 run the service by hand on the
        // recorded intent.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

        // getOInstallPermission is posted when the download ends, so the wait keys on it.
        waitUntil("the download to finish", () -> events.keys.contains("getOInstallPermission"));
        assertEquals(1, count("getOInstallPermission"));
        // assertEquals compares objects here, so the last progress must be the Integer 100 itself.
        assertEquals(100, events.progress.get(events.progress.size() - 1));
        assertTrue(events.progress.size() > 10);
        // The expected path is the external files directory, then update/flag, then the package
        // name with .apk added.
        File apk = new File(new File(app.getExternalFilesDir(null), "update/flag"), app.getPackageName() + ".apk");
        // The file must be as long as the byte array that the backend's keep returns for "apk".
        assertEquals(backend().keep("apk", new byte[0]).length, apk.length());

        // the dialog follows the progress (each step from its own thread, so in any order) and
        // closes itself once it has shown 100%
        waitUntil("the dialog to close", () -> host.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog") == null);
        // The bar and the percent label were updated before the dialog closed.
        assertTrue(((ProgressBar) root.findViewById(R.id.progressBar)).getProgress() > 0);
        assertTrue(((TextView) root.findViewById(R.id.tv_progress)).getText().toString().endsWith("%"));
    }

    @Test
    public void downloadedApkIsOpenedForInstallWhenAllowed() {
        // Lets the service open the installer directly instead of asking for the install
        // permission.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Uses the same store directory as the dialog; the notification flags are set to -1 here.
        UpdateService.Builder.create(backend().url() + "/links/4636").setStoreDir("update/flag")
                .setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1).build(host);
        // build(host) only records a service start, so the test runs that start itself.
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // A one-element array lets the lambda hand the found intent back out of the wait.
        Intent[] install = new Intent[1];
        waitUntil("the installer to open", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over as a content URI under the app's FileProvider authority, the
        // package name plus .fileprovider.
        assertEquals(app.getPackageName() + ".fileprovider", install[0].getData().getAuthority());
        assertTrue(events.keys.contains("updateProgress"));
    }

    /**
     * Counts exact matches of key among the recorded messages.
     */
    private int count(String key) {
        int n = 0;
        for (String k : events.keys) if (k.equals(key)) n++;
        return n;
    }
}
