/*
 * Drives the certificate screens end to end against the test backend. A health certificate is
 * added with one or two pictures and then edited; a qualification is chosen, numbered, added,
 * edited and deleted. Each flow clicks through real activities and answers the picture picker
 * through IdentityTest.pick. Results are checked in the backend's stored aunt record as well as on
 * screen. The shared helper addPictureAndDate must run after the add screen is open and before its
 * save button is clicked.
 */
package com.example.module_job;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.base.UserPrefs;
import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.ChooseTypeActivity;
import com.example.module_job.view.activity.UploadCertificates1Activity;
import com.example.module_job.view.activity.UploadCertificatesActivity;
import com.example.module_job.view.activity.UploadCredential1Activity;
import com.example.module_job.view.activity.UploadCredentialActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12-J13: a health certificate and a qualification certificate are added with a date and a
 * picture; the qualification list shows and deletes it.
 */
public class CertificatesTest extends AppTest {

    /**
     * Id returned by logIn, used to find this user's record in the backend.
     */
    private String user;

    @Before
    public void login() {
        user = logIn("130");
        UserPrefs.getInstance().setMd5UserId("md5" + user); // as login keeps it
        // Granting camera and storage up front lets the screens go straight to the picker instead
        // of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps the add cell of the given picture list and answers the picker with one file per name,
     * each carrying the text 证书. It then opens the date picker and confirms it. The tap must come
     * first, because pick waits for the picker that the tap starts.
     */
    private static void addPictureAndDate(Activity screen, int cellsId, String... pictures) throws Exception {
        RecyclerView cells = screen.findViewById(cellsId);
        // The add cell sits at position 0 and is bound only after layout, hence the wait.
        waitUntil("the add cell", () -> cells.findViewHolderForAdapterPosition(0) != null);
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_media_add).performClick();
        idle();
        java.io.File[] files = new java.io.File[pictures.length];
        for (int i = 0; i < pictures.length; i++) files[i] = IdentityTest.picture(pictures[i], "证书");
        IdentityTest.pick(screen, files);
        screen.findViewById(R.id.tv_date).performClick();
        idle();
        screen.findViewById(R.id.tv_finish).performClick(); // the picker's date (today)
        idle();
        // Only the shape yyyy-MM-dd is checked, not a particular day.
        assertTrue(((TextView) screen.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void healthCertificateIsAdded() throws Exception {
        UploadCertificatesActivity list = Robolectric.buildActivity(UploadCertificatesActivity.class).setup().get();
        // The row must read 未上传 before the click, since once uploaded the same row opens the edit
        // screen instead.
        waitUntil("the list", () -> "未上传".equals(((TextView) list.findViewById(R.id.tv_cert_healthy)).getText().toString()));
        list.findViewById(R.id.ll_cert_healthy).performClick();
        UploadCertificates1Activity add = follow(UploadCertificates1Activity.class);
        addPictureAndDate(add, R.id.rv_cer, "health.png");
        add.findViewById(R.id.tv_save).performClick();
        // The screen finishing is taken as the sign that the post went through.
        waitUntil("the certificate posted", add::isFinishing);
        SkillTest.returnResult(add, list);
        assertEquals("已上传", ((TextView) list.findViewById(R.id.tv_cert_healthy)).getText().toString());
        // The test reads the stored document under key "1"; one picture means one entry in
        // url_list.
        JsonObject doc = JobRoutes.auntOf(backend(), user).getAsJsonObject("documents").getAsJsonObject("1");
        assertEquals(1, doc.getAsJsonArray("url_list").size());

        // uploaded: the same entry now edits it (its stored picture is shown again and kept)
        doc.addProperty("date", "2020-01-01");
        list.findViewById(R.id.ll_cert_healthy).performClick();
        com.example.module_job.view.activity.UploadCertificates2Activity edit = follow(com.example.module_job.view.activity.UploadCertificates2Activity.class);
        waitUntil("the certificate shown", () -> "2020-01-01".equals(((TextView) edit.findViewById(R.id.tv_date)).getText().toString()));
        edit.findViewById(R.id.tv_date).performClick();
        idle();
        edit.findViewById(R.id.tv_finish).performClick();
        idle();
        // Read back from the view rather than computed, so it is whatever day the picker
        // confirmed.
        String today = ((TextView) edit.findViewById(R.id.tv_date)).getText().toString();
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the certificate updated", edit::isFinishing);
        assertEquals(today, doc.get("date").getAsString());
        // Still one: the stored picture is kept, not added again or dropped.
        assertEquals(1, doc.getAsJsonArray("url_list").size());
    }

    @Test
    public void twoPicturesArePostedOnceBothAreUploaded() throws Exception {
        UploadCertificatesActivity list = Robolectric.buildActivity(UploadCertificatesActivity.class).setup().get();
        waitUntil("the list", () -> "未上传".equals(((TextView) list.findViewById(R.id.tv_cert_healthy)).getText().toString()));
        list.findViewById(R.id.ll_cert_healthy).performClick();
        UploadCertificates1Activity add = follow(UploadCertificates1Activity.class);
        addPictureAndDate(add, R.id.rv_cer, "front.png", "back.png");
        // POSTs are counted before saving, so only those the save causes are compared.
        long before = posts();
        add.findViewById(R.id.tv_save).performClick();
        waitUntil("the certificate posted", add::isFinishing);
        // Keeps the main looper running for about a second after the screen finishes: roughly
        // fifty rounds of idle plus a 20 ms sleep. A second, late post would still be counted.
        long settled = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < settled) {
            idle();
            Thread.sleep(20);
        }
        // Exactly one post for both pictures.
        assertEquals(1, posts() - before);
        JsonObject doc = JobRoutes.auntOf(backend(), user).getAsJsonObject("documents").getAsJsonObject("1");
        assertEquals(2, doc.getAsJsonArray("url_list").size());
    }

    /**
     * Counts log lines equal to the document POST, holding the log's lock while the stream walks
     * it.
     */
    private static long posts() {
        synchronized (backend().log) {
            return backend().log.stream().filter("POST /api/auntinfo/v1/aunt_document/"::equals).count();
        }
    }

    @Test
    public void qualificationIsAddedListedAndDeleted() throws Exception {
        UploadCredentialActivity list = Robolectric.buildActivity(UploadCredentialActivity.class).setup().get();
        // Lets the list screen's first load settle before its right-hand button is used.
        idle();
        list.findViewById(R.id.tv_right).performClick();
        UploadCredential1Activity add = follow(UploadCredential1Activity.class);
        add.findViewById(R.id.tv_cre).performClick();
        ChooseTypeActivity choose = follow(ChooseTypeActivity.class);
        JobSurveyTest.clickRow(choose.findViewById(R.id.rv_choose), 1); // 育婴师证
        choose.findViewById(R.id.tv_save).performClick();
        // The chosen type goes back to the add screen before the number and pictures are filled
        // in.
        SkillTest.returnResult(choose, add);
        ((EditText) add.findViewById(R.id.et_cre_number)).setText("YY-2020-001");
        addPictureAndDate(add, R.id.rv_cre, "cred.png");
        add.findViewById(R.id.tv_save).performClick();
        waitUntil("the qualification posted", add::isFinishing);
        // cred is the backend's live object for the first certificate; the asserts after the edit
        // read it again to see the update.
        JsonObject cred = JobRoutes.auntOf(backend(), user).getAsJsonArray("certificates").get(0).getAsJsonObject();
        assertEquals("育婴师证", cred.get("certificate_name").getAsString());
        assertEquals("YY-2020-001", cred.get("certificate_number").getAsString());

        SkillTest.returnResult(add, list);
        RecyclerView rows = list.findViewById(R.id.rv_cred);
        waitUntil("the qualification listed", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("育婴师证", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cred_name)).getText().toString());

        // the row opens the edit screen: the number changes, the stored picture is kept
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_cred).performClick();
        com.example.module_job.view.activity.UploadCredential2Activity edit = follow(com.example.module_job.view.activity.UploadCredential2Activity.class);
        // Waiting for the stored number to appear shows that the edit screen has loaded the
        // record.
        waitUntil("the qualification shown", () -> "YY-2020-001".equals(((EditText) edit.findViewById(R.id.et_cre_number)).getText().toString()));
        assertEquals("育婴师证", ((TextView) edit.findViewById(R.id.tv_cre)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_cre_number)).setText("YY-2021-002");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the qualification updated", edit::isFinishing);
        assertEquals("YY-2021-002", cred.get("certificate_number").getAsString());
        assertEquals(1, cred.getAsJsonArray("url_list").size());
        SkillTest.returnResult(edit, list);
        // Rows rebind after the return, so the holder is waited for again before deleting.
        waitUntil("the list again", () -> rows.findViewHolderForAdapterPosition(0) != null);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // The delete is checked only in the backend, by polling until the array is empty.
        waitUntil("the qualification deleted", () -> JobRoutes.auntOf(backend(), user).getAsJsonArray("certificates").size() == 0);
    }
}
