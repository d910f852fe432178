/*
 * Exercises the job tab inside the main screen and one work type page. The tab is found among
 * main's fragments, and event-bus messages, the city picker's result and taps are driven through
 * it. Which screen each tap opens is read off the application's queue of started activities.
 * Because that queue holds every start, anything started earlier must be drained before a later
 * start is checked.
 */
package com.example.module_job;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.module_main.view.MainActivity;
import com.example.app.AppTest;
import com.example.module_job.view.activity.GoHomeActivity;
import com.example.module_job.view.activity.ResumeActivity;
import com.example.module_job.view.activity.WorkDetailActivity;
import com.example.module_job.view.fragment.JobFragment;
import com.example.module_job.view.fragment.WorkTypeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1-J2: the job tab of main (work type tabs, city pick, go-home shortcut, "modelJob") and a work
 * type page (its fixed list, the resume entry, the prompts before a work's detail).
 */
public class JobHomeTest extends AppTest {

    @Before
    public void login() {
        logIn("133");
        // Location permissions are granted so the tab does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns the first JobFragment among main's fragments, failing the test if there is none.
     */
    private static JobFragment jobTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment) return (JobFragment) f;
        }
        throw new AssertionError("no job tab");
    }

    /**
     * Takes the next started activity off the application's queue and gives its class name, or
     * null when nothing is left.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void jobTabSwitchesPickesCityAndGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        JobFragment job = jobTab(main);
        TabLayout tabs = job.getView().findViewById(R.id.tab_job);
        ViewPager pages = job.getView().findViewById(R.id.vp_job);
        // Three work type tabs, 月嫂 first and 保姆 last.
        assertEquals(3, tabs.getTabCount());
        assertEquals("月嫂", tabs.getTabAt(0).getText().toString());
        assertEquals("保姆", tabs.getTabAt(2).getText().toString());

        // A "modelJob" message carrying 25 moves the pager to index 2, the 保姆 tab.
        EventBus.getDefault().post(new EventMessage("modelJob", 25));
        idle();
        assertEquals(2, pages.getCurrentItem());

        // the city picker is opened through ARouter for a result; its answer shows as the location
        job.getView().findViewById(R.id.ll_location).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // Requests with another code are taken off the queue and passed over until the one with
        // code 24 arrives.
        waitUntil("the city picker", () -> (pick[0] = shadowOf(main).getNextStartedActivityForResult()) != null && pick[0].requestCode == 24);
        assertEquals(24, pick[0].requestCode);
        assertTrue(pick[0].intent.getComponent().getClassName().endsWith("SelectCityActivity"));
        // The answer carries the city under the "city" extra.
        shadowOf(main).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
        idle();
        assertEquals("上海市", ((TextView) job.getView().findViewById(R.id.tv_location)).getText().toString());
        // Drained so that the check after the go-home tap sees that screen and not the picker.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the picker started above
        }

        job.getView().findViewById(R.id.iv_go_home).performClick();
        idle();
        assertEquals(GoHomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void workListStepsThroughThePromptsToTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        JobFragment job = jobTab(main);
        // The page in view is the WorkTypeFragment whose user-visible hint is set; if several
        // were, the last one wins.
        WorkTypeFragment page = null;
        for (Fragment f : job.getChildFragmentManager().getFragments()) {
            if (f instanceof WorkTypeFragment && f.getUserVisibleHint()) page = (WorkTypeFragment) f;
        }
        // Copied to a final local for use in the lambda.
        WorkTypeFragment first = page;
        RecyclerView list = first.getView().findViewById(R.id.rv_job);
        // At least ten rows must be present before any row is used.
        waitUntil("the work list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // a row bound again keeps its title as it was, label spaces and all
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        TextView title = row.itemView.findViewById(R.id.tv_work_title);
        String shown = title.getText().toString();
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 1);
        assertEquals(shown, title.getText().toString());

        first.getView().findViewById(R.id.ll_go_resume).performClick();
        idle();
        assertEquals(ResumeActivity.class.getName(), nextStarted());

        JobSurveyTest.clickRow(list, 0);
        // The first tap on a work shows a PromptDialog, tagged "WorkTypeFragment" in main's
        // fragment manager, instead of the detail.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("WorkTypeFragment") instanceof PromptDialog);
        JobSurveyTest.clickRow(list, 0);
        // Two more taps on the same row step through to the detail screen.
        JobSurveyTest.clickRow(list, 0);
        assertEquals(WorkDetailActivity.class.getName(), nextStarted());
    }

    @Test
    public void eachPromptButtonDoesItsOwnStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Takes the first child fragment of the job tab as the page.
        WorkTypeFragment page = (WorkTypeFragment) jobTab(main).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rv_job);
        waitUntil("the work list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);

        JobSurveyTest.clickRow(list, 0);
        ((PromptDialog) main.getSupportFragmentManager().findFragmentByTag("WorkTypeFragment")).getDialog().findViewById(R.id.tv_define).performClick();
        idle();
        assertEquals(ResumeActivity.class.getName(), nextStarted());

        // "申请认证" asks for the certification link and shows it
        JobSurveyTest.clickRow(list, 0);
        ((PromptDialog) main.getSupportFragmentManager().findFragmentByTag("WorkTypeFragment")).getDialog().findViewById(R.id.tv_define).performClick();
        // The second prompt's confirm button opens a dialog tagged "ResumeCertificationDialog";
        // the extra idle lets its view be built before its title is read.
        waitUntil("the certification dialog", () -> main.getSupportFragmentManager().findFragmentByTag("ResumeCertificationDialog") != null);
        androidx.fragment.app.DialogFragment cert = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ResumeCertificationDialog");
        idle();
        assertEquals("扫码添加认证顾问", ((TextView) cert.getDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
