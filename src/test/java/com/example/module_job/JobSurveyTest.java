/*
 * Walks a new user through the first-entry surveys against the test backend. It checks both the
 * answers stored on her record and the extras of the main screen started at the end. Each test
 * waits on the backend's request log: openFirstEntry waits for the questions to be fetched, and
 * each submit waits for its POST or PUT. Those counts are taken before the tap, so the wait looks
 * for requests made after it. clickRow is shared with the other job tests.
 */
package com.example.module_job;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.model.OptionItem;
import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.ConsiderJobActivity;
import com.example.module_job.view.activity.FirstEntryActivity;
import com.example.module_job.view.activity.JobSurvey1Activity;
import com.example.module_job.view.activity.JobSurveyActivity;
import com.example.module_job.view.adapter.JobSurveyAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J4: a new user's surveys (work type, experience, certificates; or what she considers) are posted
 * and lead on to main; the choice rules of the survey pages.
 */
public class JobSurveyTest extends AppTest {

    private String user;

    @Before
    public void login() {
        user = logIn("137");
    }

    /**
     * Waits for the row's holder to be bound, taps its whole item view and runs the looper so the
     * tap's effects are in place on return.
     */
    static void clickRow(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Waits for the app to start the named screen (ARouter starts it off the click) and returns its intent. */
    private static android.content.Intent nextStarted(String className) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitUntil(className, () -> {
            android.content.Intent next;
            // Drains every started activity on each poll, keeping the last one of the given class;
            // all others are dropped from the queue.
            while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (className.equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Counts log lines equal to the whole method-and-path string, under the log's lock.
     */
    private int posts(String path) {
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.equals(path)).count();
        }
    }

    private FirstEntryActivity openFirstEntry() {
        // Counted before the screen is built, so the wait below ends on a fetch made after this
        // point.
        int before = posts("GET /api/auntinfo/v1/base_info/");
        FirstEntryActivity first = Robolectric.buildActivity(FirstEntryActivity.class).setup().get();
        waitUntil("the survey questions", () -> posts("GET /api/auntinfo/v1/base_info/") > before);
        idle();
        return first;
    }

    @Test
    public void experienceSurveyIsPostedAndLeadsToMain() {
        FirstEntryActivity first = openFirstEntry();
        clickRow(first.findViewById(R.id.rv_type_work), 0); // 月嫂, work type 1

        // Choosing a work type opens the experience survey, whose title is checked first.
        JobSurveyActivity survey = follow(JobSurveyActivity.class);
        assertEquals("您从事家政工作多久了？", ((TextView) survey.findViewById(R.id.tv_survey_title)).getText().toString());
        clickRow(survey.findViewById(R.id.rv_job_survey), 1); // 1-3年, id 2

        JobSurvey1Activity certificates = follow(JobSurvey1Activity.class);
        RecyclerView options = certificates.findViewById(R.id.rv_job_survey);
        // Two certificate options chosen; they are posted as [1,2].
        clickRow(options, 0);
        clickRow(options, 1);
        int before = posts("POST /api/auntinfo/v1/experience_certificate/");
        certificates.findViewById(R.id.tv_come_in).performClick();
        waitUntil("the survey to be posted", () -> posts("POST /api/auntinfo/v1/experience_certificate/") > before);
        idle();

        // main opens on the job tab of the chosen work type (model 1, page 1)
        android.content.Intent main = nextStarted("com.example.android.module_main.view.MainActivity");
        assertEquals(1, main.getIntExtra("model", 0));
        assertEquals(1, main.getIntExtra("page", 0));
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        assertEquals(1, aunt.get("work_type").getAsInt());
        assertEquals(2, aunt.get("experience_id").getAsInt());
        // The array is compared by its compact JSON text.
        assertEquals("[1,2]", aunt.get("survey_certificates").toString());
    }

    @Test
    public void noCertificateCannotBeCombinedAndNothingChosenIsRefused() {
        FirstEntryActivity first = openFirstEntry();
        clickRow(first.findViewById(R.id.rv_type_work), 4); // 保姆, work type 25
        // An experience answer leads on to the certificate page.
        JobSurveyActivity survey = follow(JobSurveyActivity.class);
        clickRow(survey.findViewById(R.id.rv_job_survey), 0);
        JobSurvey1Activity certificates = follow(JobSurvey1Activity.class);

        // nothing chosen: the page says so and sends nothing
        int before = posts("POST /api/auntinfo/v1/experience_certificate/");
        certificates.findViewById(R.id.tv_come_in).performClick();
        idle();
        assertEquals("请选择一项", ShadowToast.getTextOfLatestToast());
        assertEquals(before, posts("POST /api/auntinfo/v1/experience_certificate/"));

        RecyclerView options = certificates.findViewById(R.id.rv_job_survey);
        JobSurveyAdapter adapter = (JobSurveyAdapter) options.getAdapter();
        clickRow(options, 0);
        clickRow(options, 1);
        clickRow(options, 4); // 无证书 clears the others
        assertFalse(((OptionItem) adapter.getData().get(0)).isChoose());
        assertFalse(((OptionItem) adapter.getData().get(1)).isChoose());
        assertTrue(((OptionItem) adapter.getData().get(4)).isChoose());
        clickRow(options, 2); // another certificate clears 无证书
        assertFalse(((OptionItem) adapter.getData().get(4)).isChoose());
        assertTrue(((OptionItem) adapter.getData().get(2)).isChoose());

        certificates.findViewById(R.id.tv_come_in).performClick();
        waitUntil("the survey to be posted", () -> posts("POST /api/auntinfo/v1/experience_certificate/") > before);
        idle();
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        assertEquals(25, aunt.get("work_type").getAsInt());
        // Only row 2 is left chosen, and it is posted as [3].
        assertEquals("[3]", aunt.get("survey_certificates").toString());
    }

    @Test
    public void considerSurveyPagesThroughAndIsPut() {
        // The work type is written into the backend record before the screen opens; the page extra
        // checked at the end is expected to match it.
        JobRoutes.auntOf(backend(), user).addProperty("work_type", 25); // 保姆, chosen earlier
        FirstEntryActivity first = openFirstEntry();
        first.findViewById(R.id.iv_consider).performClick();

        // Each answer opens a fresh ConsiderJobActivity for the next question: age, then home,
        // then baby.
        ConsiderJobActivity age = follow(ConsiderJobActivity.class);
        assertEquals("您的年龄是？", ((TextView) age.findViewById(R.id.tv_survey_title)).getText().toString());
        // The submit button is hidden on the first page and visible on the last.
        assertEquals(View.GONE, age.findViewById(R.id.tv_come_in).getVisibility());
        clickRow(age.findViewById(R.id.rv_job_survey), 1); // age id 2
        ConsiderJobActivity home = follow(ConsiderJobActivity.class);
        clickRow(home.findViewById(R.id.rv_job_survey), 0); // home id 1
        ConsiderJobActivity baby = follow(ConsiderJobActivity.class);
        assertEquals(View.VISIBLE, baby.findViewById(R.id.tv_come_in).getVisibility());

        // the last answer is needed: chosen and unchosen again, the page refuses
        RecyclerView options = baby.findViewById(R.id.rv_job_survey);
        clickRow(options, 0);
        // A second tap on the same row unchooses it, leaving nothing chosen.
        clickRow(options, 0);
        int before = posts("PUT /api/auntinfo/v1/base_info/");
        baby.findViewById(R.id.tv_come_in).performClick();
        idle();
        assertEquals("请选择一项", ShadowToast.getTextOfLatestToast());
        assertEquals(before, posts("PUT /api/auntinfo/v1/base_info/"));

        clickRow(options, 1); // like baby id 2
        baby.findViewById(R.id.tv_come_in).performClick();
        // before was counted ahead of the refused tap, which sent nothing, so this wait ends on
        // the accepted submit.
        waitUntil("the answers to be put", () -> posts("PUT /api/auntinfo/v1/base_info/") > before);
        idle();
        // main opens on the job tab of her work type
        assertEquals(25, nextStarted("com.example.android.module_main.view.MainActivity").getIntExtra("page", 0));
        // The three answers are stored under their ids: 2, 1 and 2.
        JsonObject aunt = JobRoutes.auntOf(backend(), user);
        assertEquals(2, aunt.get("age_interval_id").getAsInt());
        assertEquals(1, aunt.get("accept_home_id").getAsInt());
        assertEquals(2, aunt.get("like_baby_id").getAsInt());
    }
}
