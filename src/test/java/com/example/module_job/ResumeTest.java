/*
 * Drives the resume screen and its edit screens under Robolectric, logged in as user "136" before
 * each test. openResume starts the resume and waits for a new resume GET in the backend log and
 * then for the certification label to fill. The tests then click through to an edit screen with
 * follow, save there, and pass the finished screen's result back with returnResult, which makes
 * the resume reload. Assertions check both the views and the record JobRoutes.auntOf reads for the
 * user. Some tests seed that record before opening, so the resume's first load reflects the seeded
 * fields.
 */
package com.example.module_job;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.EditWorkActivity;
import com.example.module_job.view.activity.ResumeActivity;
import com.example.module_job.view.activity.UpdateInfoActivity;
import com.example.module_job.view.dialog.ResumeCertificationDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5-J7: the resume loads its sections, shows what the edit screens saved, and gives edit rights by
 * the approve status; its certification dialog.
 */
public class ResumeTest extends AppTest {

    /**
     * Value logIn returned; JobRoutes.auntOf takes it to read this user's record from the backend.
     */
    private String user;

    @Before
    public void login() {
        // Runs before every test, so each test starts from a login as "136".
        user = logIn("136");
    }

    /**
     * Counts exact matches of one request line in the backend log; holding the log's monitor while
     * streaming keeps the count from reading a list that other code locking it is changing.
     */
    private int count(String request) {
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.equals(request)).count();
        }
    }

    /**
     * The count is taken before building, so a GET already logged cannot end the wait: with one
     * earlier GET the wait needs a second. The second wait is needed because the request being
     * logged does not mean the response has reached the views yet.
     */
    static ResumeActivity openResume() {
        int before = countOf("GET /api/auntinfo/v1/aunt_resume/");
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        waitUntil("the resume", () -> countOf("GET /api/auntinfo/v1/aunt_resume/") > before);
        waitUntil("the resume shown", () -> ((TextView) resume.findViewById(R.id.tv_authentication)).getText().length() > 0);
        return resume;
    }

    /**
     * Same count as count, but static so the static openResume can use it.
     */
    static int countOf(String request) {
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.equals(request)).count();
        }
    }

    /** Hands the result the finished screen set back to the screen that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        // Fails at once if the screen never finished, rather than waiting on a reload that will
        // not come.
        assertTrue(from.isFinishing());
        // Delivers the intent that started the screen, with the code and data it set, to the
        // receiving screen's onActivityResult; the test does this hand-off itself.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Lets the result handler and anything it posts run before the caller goes on.
        idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resumeShowsTheSavedWorkType() {
        ResumeActivity resume = openResume();
        // A freshly logged-in user is unauthenticated at 0% and sees the add-work card, not the
        // filled one.
        assertEquals("未认证", text(resume, R.id.tv_authentication));
        assertEquals("0%", text(resume, R.id.tv_percentage));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.cv_add_work).getVisibility());
        assertEquals(View.GONE, resume.findViewById(R.id.cv_work_ed).getVisibility());

        resume.findViewById(R.id.tv_add_work).performClick();
        EditWorkActivity edit = follow(EditWorkActivity.class);
        // Saving with no row chosen must only toast; the screen stays open for the next steps.
        edit.findViewById(R.id.bt_save_work).performClick(); // nothing chosen
        assertEquals("请选择工种", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Row index 4 is the work type whose id 25 is asserted against the record below.
        JobSurveyTest.clickRow(edit.findViewById(R.id.rv_type_work), 4); // 保姆护工, 25
        // Taken just before saving, so only the reload that the returned result triggers ends the
        // wait.
        int before = count("GET /api/auntinfo/v1/aunt_resume/");
        edit.findViewById(R.id.bt_save_work).performClick();
        waitUntil("the work type saved", edit::isFinishing);
        returnResult(edit, resume);
        waitUntil("the resume reloaded", () -> count("GET /api/auntinfo/v1/aunt_resume/") > before);
        waitUntil("the work type shown", () -> resume.findViewById(R.id.cv_work_ed).getVisibility() == View.VISIBLE);

        assertEquals(25, JobRoutes.auntOf(backend(), user).get("work_type").getAsInt());
        assertTrue(text(resume, R.id.tv_work).length() > 0);
        // Requires a non-zero percentage with no leading zero: "20%" passes, "0%" and "05%" fail.
        assertTrue(text(resume, R.id.tv_percentage).matches("[1-9][0-9]*%"));
    }

    @Test
    public void introductionWithAvatarIsSavedAndShown() throws Exception {
        // Granted before the pickers are used, so no permission prompt stands between the click
        // and the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResumeActivity resume = openResume();
        resume.findViewById(R.id.tv_add_intro).performClick();
        com.example.module_job.view.activity.SelfIntroductionActivity intro = follow(com.example.module_job.view.activity.SelfIntroductionActivity.class);

        intro.findViewById(R.id.tv_work_photo).performClick();
        idle();
        IdentityTest.pick(intro, IdentityTest.picture("avatar.png", "头像"));
        // The upload finishes asynchronously; the label text is the only sign the test waits on.
        waitUntil("the avatar uploaded", () -> "已上传".equals(text(intro, R.id.tv_work_photo)));

        intro.findViewById(R.id.tv_work_year).performClick();
        com.example.module_job.view.activity.ChooseTypeActivity years = follow(com.example.module_job.view.activity.ChooseTypeActivity.class);
        // Row index 1 is the experience whose id 2 is asserted against the record below.
        JobSurveyTest.clickRow(years.findViewById(R.id.rv_choose), 1); // 1-3年, id 2
        years.findViewById(R.id.tv_save).performClick();
        // The chooser's result fills the years field on the introduction screen, not on the
        // resume.
        returnResult(years, intro);
        ((EditText) intro.findViewById(R.id.et_work_number)).setText("3");
        ((EditText) intro.findViewById(R.id.et_self)).setText("认真负责");
        int before = count("GET /api/auntinfo/v1/aunt_resume/");
        intro.findViewById(R.id.tv_save_self).performClick();
        waitUntil("the introduction saved", intro::isFinishing);
        returnResult(intro, resume);
        waitUntil("the resume reloaded", () -> count("GET /api/auntinfo/v1/aunt_resume/") > before);
        // The introduction text reaching the resume shows that the reloaded data was rendered, not
        // only requested.
        waitUntil("the introduction shown", () -> "认真负责".equals(text(resume, R.id.tv_work_info)));

        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        assertEquals(2, aunt.get("experience_id").getAsInt());
        assertEquals(3, aunt.get("service_family_num").getAsInt());
        // Only the file name is checked, since the stored avatar value ends with the uploaded
        // file's name.
        assertTrue(aunt.get("avatar").getAsString().endsWith("avatar.png"));
        assertEquals("已上传", text(resume, R.id.tv_work_photo));
        assertEquals("3", text(resume, R.id.tv_work_number));
    }

    @Test
    public void notApprovedMayEditTheName() {
        // The name and birthplace are set on the record before the resume opens, so the first load
        // shows them in the info rows.
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        aunt.addProperty("actual_name", "王芳");
        aunt.addProperty("birthplace", "河北");
        ResumeActivity resume = openResume();
        RecyclerView info = resume.findViewById(R.id.rv_inf);
        // An unapproved user gets the info edit button.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.tv_edit_inf).getVisibility());

        // Waits for row 2 as well, since the birthplace row is clicked later.
        waitUntil("the info rows", () -> info.findViewHolderForAdapterPosition(2) != null);
        // Row 0 holds the name, as the check after saving shows.
        info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value).performClick();
        idle();
        UpdateInfoActivity update = follow(UpdateInfoActivity.class);
        ((EditText) update.findViewById(R.id.et_info)).setText("王芳芳");
        update.findViewById(R.id.tv_save_info).performClick();
        waitUntil("the name saved", update::isFinishing);
        returnResult(update, resume);
        // The record is read again here, so this proves the save reached the backend.
        assertEquals("王芳芳", JobRoutes.auntOf(backend(), user).get("actual_name").getAsString());
        // The resume shows the new name in row 0 right after the result is handed back.
        assertEquals("王芳芳", ((TextView) info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value)).getText().toString());

        // the birthplace goes to aunt_info
        info.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_value).performClick();
        idle();
        // No result is passed back for this screen; only the backend record is checked.
        UpdateInfoActivity place = follow(UpdateInfoActivity.class);
        ((EditText) place.findViewById(R.id.et_info)).setText("山东");
        place.findViewById(R.id.tv_save_info).performClick();
        waitUntil("the birthplace saved", place::isFinishing);
        assertEquals("山东", JobRoutes.auntOf(backend(), user).get("birthplace").getAsString());
    }

    @Test
    public void approvedMayNotEditTheIdentity() {
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        aunt.addProperty("actual_name", "王芳");
        // Approval is set on the record before opening, so the first load already hides every edit
        // control.
        aunt.addProperty("approve_status", JobRoutes.APPROVED);
        ResumeActivity resume = openResume();
        assertEquals("已认证", text(resume, R.id.tv_authentication));
        // All three edit buttons are hidden for an approved user.
        assertEquals(View.GONE, resume.findViewById(R.id.tv_edit_inf).getVisibility());
        assertEquals(View.GONE, resume.findViewById(R.id.tv_edit_cert).getVisibility());
        assertEquals(View.GONE, resume.findViewById(R.id.tv_edit_cred).getVisibility());

        RecyclerView info = resume.findViewById(R.id.rv_inf);
        waitUntil("the info rows", () -> info.findViewHolderForAdapterPosition(0) != null);
        info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value).performClick();
        idle();
        // Clicking the name row of an approved user must start no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void certificationDialogShowsTheApprovePicture() {
        ResumeActivity resume = openResume();
        resume.findViewById(R.id.tv_authentication).performClick();
        // The dialog is looked up by the tag it was shown with; a different tag would leave the
        // wait to time out.
        waitUntil("the certification dialog", () -> resume.getSupportFragmentManager().findFragmentByTag("ResumeCertificationDialog") != null);
        idle();
        Fragment dialog = resume.getSupportFragmentManager().findFragmentByTag("ResumeCertificationDialog");
        assertTrue(dialog instanceof ResumeCertificationDialog);
        // The title confirms the dialog's view was inflated, not only that the fragment was added.
        assertEquals("扫码添加认证顾问", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // the picture is fetched without a login, as Glide fetches it: "保存" keeps it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage access was granted just above; the success toast is the only sign the picture
        // was written.
        dialog.getView().findViewById(R.id.bt_save).performClick();
        waitUntil("the picture saved", () -> "图片保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
