/*
 * Fills the identity form from two card pictures. Each side is picked through the screen's picker,
 * the backend's OCR route reads the text the picture carries, and the save then posts the form.
 * picture and pick are shared with the certificate tests. pickSide joins them and waits on the OCR
 * log, so each side is read before the next is picked.
 */
package com.example.module_job;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.UploadIdentityActivity;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: the ID card form is filled from two pictures (OCR), both pictures go to the object store and
 * the 11 fields are posted.
 */
public class IdentityTest extends AppTest {

    private String user;

    @Before
    public void login() {
        user = logIn("132");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture file that carries the given text, as a photo of a card would. */
    static File picture(String name, String text) throws Exception {
        // A 16 by 10 image in one colour, encoded as PNG; the card text is appended after the
        // image bytes, and a file of the same name in the cache directory is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3377AA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
            out.write(("\n" + text + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Answers the picker the screen opened with the given files, as Matisse does. */
    static void pick(Activity activity, File... files) {
        // One-slot array so the polling lambda can hand back the request it matched.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Each poll takes one started-for-result request off the queue; requests that are not the
        // picker are discarded until the picker turns up.
        waitUntil("the picker", () -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && request[0].intent.getComponent().getClassName().equals(MatisseActivity.class.getName()));
        // what is left was started before it (newest first); a second picker would be among it
        for (ShadowActivity.IntentForResult other; (other = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("one picker per tap", MatisseActivity.class.getName(), other.intent.getComponent().getClassName());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            uris.add(Uri.fromFile(f));
            paths.add(f.getAbsolutePath());
        }
        // Both the uris and the paths go back, in the order of files, under Matisse's own result
        // keys.
        Intent data = new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(activity).receiveResult(request[0].intent, Activity.RESULT_OK, data);
        // Lets the screen handle the result before the caller goes on.
        idle();
    }

    /**
     * Card texts as key=value lines, one per field: six for the front, three for the back.
     */
    private static final String FRONT = "姓名=王芳\n性别=女\n民族=汉\n出生=19800101\n住址=北京市朝阳区\n公民身份号码=110105198001010022";
    private static final String BACK = "签发机关=北京市公安局朝阳分局\n签发日期=20150101\n失效日期=20350101";

    private static int ocrCount() {
        synchronized (backend().log) {
            // Matched by prefix, so anything following the path in the log line still counts.
            return (int) backend().log.stream().filter(l -> l.startsWith("POST /rest/2.0/ocr/v1/idcard")).count();
        }
    }

    private static void pickSide(UploadIdentityActivity upload, int side, File file) {
        // Counted before the tap, so the wait below looks for an OCR request made after it.
        int before = ocrCount();
        upload.findViewById(side).performClick();
        idle();
        pick(upload, file);
        waitUntil("the card read", () -> ocrCount() > before);
        idle();
    }

    @Test
    public void twoPicturesFillAndPostTheIdForm() throws Exception {
        UploadIdentityActivity upload = Robolectric.buildActivity(UploadIdentityActivity.class).setup().get();
        // Before any picture is picked, the save button is either dimmed or not clickable.
        assertTrue(upload.findViewById(R.id.tv_save_identity).getAlpha() < 1f || !upload.findViewById(R.id.tv_save_identity).isClickable());

        pickSide(upload, R.id.iv_positive, picture("front.png", FRONT));
        pickSide(upload, R.id.iv_side, picture("back.png", BACK));
        waitUntil("save enabled", () -> upload.findViewById(R.id.tv_save_identity).isClickable());

        upload.findViewById(R.id.tv_save_identity).performClick();
        waitUntil("the form posted", upload::isFinishing);
        // The screen hands RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        assertEquals("王芳", aunt.get("actual_name").getAsString());
        assertEquals("110105198001010022", aunt.get("id_number").getAsString());
        assertEquals("北京市公安局朝阳分局", aunt.get("issuing_authority").getAsString());
        assertTrue(aunt.get("id_card_positive").getAsString().endsWith("front.png"));
        // The back picture's stored name is found in the object store under the "oss:/" prefix.
        assertTrue(backend().store.containsKey("oss:/" + aunt.get("id_card_negative").getAsString()));
    }
}
