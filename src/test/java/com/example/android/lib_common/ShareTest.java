/*
 * Drives the share sheet and the poster dialog on a course page that is opened again before each
 * test. It checks which entries each ShareDialog factory shows and what each tap leaves behind:
 * the clipboard, the latest toast, files in the public Pictures directory, and whether the dialog
 * fragment is still attached under its tag. No WeChat app is installed, so a WeChat share can only
 * be seen through the sheet closing. A save needs grantStorage to run first, and galleryPictures
 * counts files so that a save shows up as growth.
 */
package com.example.android.lib_common;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.ShareDialog;
import com.example.android.lib_common.view.dialog.ShareImgDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A4: the share sheet (WeChat chat / timeline, copy link, save picture, QR poster) and the poster.
 * WeChat is not installed here, so a share goes nowhere and the sheet just closes, as the code says.
 */
public class ShareTest extends CommonUiTest {

    /**
     * The page every dialog is shown on; each dialog is found again through its support fragment
     * manager by the tag passed to show.
     */
    private H5WebViewActivity host;

    @Before
    public void openCourse() {
        // Each test gets its own freshly opened course page as host.
        host = openPage("/static/news/course", "课程");
    }

    @Test
    public void webShareCopiesLinkAndClosesOnWeChat() throws Exception {
        // The link lives on the backend, and the clipboard must end up holding exactly this
        // string.
        String url = backend().url() + "/static/news/course";
        // With the QR factory and a final true, the QR and copy entries are shown and the save
        // entry is hidden, as the three asserts check.
        ShareDialog sheet = show(host, ShareDialog.newInstanceWithQr(3, "示例招聘课程分享", "来示例招聘看看课程吧", url, true), "ShareDialog");
        View root = sheet.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_qr_code).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_copy_url).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_save_photo).getVisibility());
        saveDialog(sheet, "a4_share_sheet");

        // Tapping copy writes the clipboard, toasts and dismisses; idle lets the queued
        // main-thread work run first.
        root.findViewById(R.id.tv_copy_url).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is stored as a URI clip item, so it is read back with getUri rather than as
        // text.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // A null lookup by tag means the sheet dismissed itself after copying.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));

        // to a WeChat chat: the message is built and handed to the WeChat SDK, which finds no WeChat
        ShareDialog again = show(host, ShareDialog.newInstanceWithUrl(3, "示例招聘课程分享", "来示例招聘看看课程吧", url), "ShareDialog");
        // The URL-only factory leaves out the QR entry.
        assertEquals(View.GONE, again.getView().findViewById(R.id.tv_qr_code).getVisibility());
        again.getView().findViewById(R.id.tv_share_wx).performClick();
        idle();
        // Even with no WeChat app to receive the message, the sheet closes after the tap.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
        // without WeChat installed nothing opens; at most the SDK's request to WeChat itself
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passes when nothing was started, or when the only started activity belongs to the WeChat
        // package.
        assertTrue(next == null || "com.tencent.mm".equals(next.getComponent().getPackageName()));
    }

    @Test
    public void qrEntryOpensPosterThatSavesToGallery() throws Exception {
        // Without this grant a save would ask for the permissions instead of writing, as the last
        // test shows.
        grantStorage();
        ShareDialog sheet = show(host, ShareDialog.newInstanceWithQr(3, "分享", "看看", backend().url() + "/static/news/course", true), "ShareDialog");
        // The QR entry replaces the sheet with the poster dialog, which the two lookups below
        // check.
        sheet.getView().findViewById(R.id.tv_qr_code).performClick();
        idle();
        ShareImgDialog poster = (ShareImgDialog) host.getSupportFragmentManager().findFragmentByTag("ShareImgDialog");
        assertNotNull(poster);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
        // the poster shows the user's picture from the backend (through GlideApp / ImageLoader2)
        ImageView cover = poster.getView().findViewById(R.id.iv_cover);
        // The cover loads asynchronously from the backend, so the wait keeps running the looper
        // until the ImageView holds a BitmapDrawable; any other drawable type keeps it waiting.
        waitUntil("the poster picture", () -> cover.getDrawable() instanceof BitmapDrawable);
        // The backend logs each request line, so this proves the picture came over HTTP.
        assertTrue(backend().log.contains("GET /static/sample.png"));
        saveDialog(poster, "a4_poster");

        poster.getView().findViewById(R.id.tv_save_photo).performClick();
        idle();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // No count was taken before this save, so this only checks that the Pictures directory is
        // not empty.
        assertTrue(galleryPictures() > 0);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareImgDialog"));
    }

    @Test
    public void pictureShareSavesThePicture() throws Exception {
        grantStorage();
        // A real 40×60 red PNG in the cache directory gives the save path a file it can decode.
        File picture = new File(host.getCacheDir(), "poster.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path-only factory with 2 is the picture mode: save is shown and copy is hidden.
        ShareDialog sheet = show(host, ShareDialog.newInstance(2, picture.getAbsolutePath()), "ShareDialog");
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.tv_save_photo).getVisibility());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.tv_copy_url).getVisibility());
        // The count is taken before the tap so that the save is seen as growth.
        int before = galleryPictures();

        sheet.getView().findViewById(R.id.tv_save_photo).performClick();
        // The save completes after more than one looper pass, so the test polls for the success
        // toast instead of a single idle.
        waitUntil("the picture to be saved", () -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(galleryPictures() > before);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    @Test
    public void thumbSizedPictureIsSharedToWeChat() throws Exception {
        // a picture already of the thumbnail's size: scaling hands back the decoded picture itself
        File picture = new File(host.getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 150×150 PNG, the size the comment above gives for the thumbnail.
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareDialog sheet = show(host, ShareDialog.newInstance(2, picture.getAbsolutePath()), "ShareDialog");
        sheet.getView().findViewById(R.id.tv_share_wx).performClick();
        idle();
        // The only observable result without WeChat is the sheet closing.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    @Test
    public void savingWithoutStoragePermissionKeepsSheetOpen() {
        // The storage permissions are not granted here, and the file does not exist either.
        ShareDialog sheet = show(host, ShareDialog.newInstance(2, "/nonexistent.png"), "ShareDialog");
        sheet.getView().findViewById(R.id.tv_save_photo).performClick();
        idle();
        // Android asked for the permissions and nobody answered: nothing saved, the sheet stays
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
        // Only checks that the latest toast is not the success text, so an earlier or absent toast
        // also passes.
        assertFalse("图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Grants both storage permissions on the application's shadow, so permission checks in any
     * later screen of the same test pass at once.
     */
    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Counts the names in the public Pictures directory.
     */
    private static int galleryPictures() {
        String[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        // list returns null when the directory is missing or unreadable, which counts as zero.
        return files == null ? 0 : files.length;
    }
}
