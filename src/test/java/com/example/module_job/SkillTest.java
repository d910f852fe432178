/*
 * Covers choosing, removing and saving skills and services on EditSkillActivity as user "134".
 * choose opens ChooseTypeActivity from a button, clicks rows, saves and hands the result back,
 * after which the chosen items appear as chips. The test checks the chip counts, the rule that the
 * last service chip stays, the ids saved in the user's record, and that a new screen instance
 * loads the saved chips.
 */
package com.example.module_job;

import android.app.Activity;

import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.ChooseTypeActivity;
import com.example.module_job.view.activity.EditSkillActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: skills and services are chosen from the tag lists and saved; at least one of each stays.
 */
public class SkillTest extends AppTest {

    /**
     * Value logIn returned; it selects this user's record in JobRoutes.auntOf.
     */
    private String user;

    @Before
    public void login() {
        // Runs before each test, so every test starts logged in as "134".
        user = logIn("134");
    }

    /** Hands the result the finished screen set back to the screen that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        // Passes the finished screen's starting intent, result code and data to the receiving
        // screen's onActivityResult; failing the first check means the screen never finished.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /**
     * Rows are clicked in the order given, so the chips come out in that order, as the index-1
     * check shows. With no rows, the chooser is saved untouched.
     */
    private static void choose(EditSkillActivity edit, int button, int... rows) {
        edit.findViewById(button).performClick();
        ChooseTypeActivity choose = follow(ChooseTypeActivity.class);
        for (int row : rows) JobSurveyTest.clickRow(choose.findViewById(R.id.rv_choose), row);
        choose.findViewById(R.id.tv_save).performClick();
        returnResult(choose, edit);
    }

    @Test
    public void chosenSkillsAndServicesAreSaved() {
        // Fetched before any edits; the final checks read this same object after saving.
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        EditSkillActivity edit = Robolectric.buildActivity(EditSkillActivity.class).setup().get();
        // Waits for the skills request to show up in the log, then idle lets its response fill the
        // screen.
        waitUntil("the skills", () -> ResumeTestSupport.count("GET /api/auntinfo/v1/aunt_skills/") > 0);
        idle();

        // Rows 0 and 2 give two skill chips, and the one at index 1 is row 2's skill.
        choose(edit, R.id.tv_skill, 0, 2);     // 催乳, 辅食制作
        choose(edit, R.id.tv_service, 1);      // 照顾产妇
        ChipGroup skills = edit.findViewById(R.id.chip_group_skill);
        ChipGroup services = edit.findViewById(R.id.chip_group_service);
        assertEquals(2, skills.getChildCount());
        assertEquals("辅食制作", ((Chip) skills.getChildAt(1)).getText().toString());
        assertEquals(1, services.getChildCount());

        // the only service cannot be removed
        ((Chip) services.getChildAt(0)).performCloseIconClick();
        // The close click on the last service only toasts; the chip stays, so the count is still
        // 1.
        assertEquals("至少保留一项", ShadowToast.getTextOfLatestToast());
        assertEquals(1, services.getChildCount());
        // a skill can
        ((Chip) skills.getChildAt(0)).performCloseIconClick();
        // With two skills, one can be removed, leaving row 2's skill.
        assertEquals(1, skills.getChildCount());

        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the skills saved", edit::isFinishing);
        // Saved as id arrays: the remaining skill is id 3 and the single service is id 12.
        assertEquals("[3]", aunt.get("skills").toString());
        assertEquals("[12]", aunt.get("services").toString());

        // saved skills come back when the screen opens again
        EditSkillActivity again = Robolectric.buildActivity(EditSkillActivity.class).setup().get();
        // A new instance must load the saved skill from the backend, so the wait is for exactly
        // one chip.
        waitUntil("the saved chips", () -> ((ChipGroup) again.findViewById(R.id.chip_group_skill)).getChildCount() == 1);
        assertEquals("辅食制作", ((Chip) ((ChipGroup) again.findViewById(R.id.chip_group_skill)).getChildAt(0)).getText().toString());
    }

    /** Request counting shared by the job tests. */
    static final class ResumeTestSupport {
        /**
         * Counts exact matches of a request line in the backend log while holding the log's
         * monitor.
         */
        static int count(String request) {
            synchronized (backend().log) {
                return (int) backend().log.stream().filter(l -> l.equals(request)).count();
            }
        }
    }
}
