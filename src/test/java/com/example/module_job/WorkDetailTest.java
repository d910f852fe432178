/*
 * Opens the work detail screen for job id 1, the way the job list starts it, then checks that the
 * title bar's right icon shows the share dialog.
 */
package com.example.module_job;

import android.content.Intent;
import android.widget.TextView;

import com.example.android.lib_common.view.dialog.ShareDialog;
import com.example.app.AppTest;
import com.example.module_job.view.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3: the work detail page and its share.
 */
public class WorkDetailTest extends AppTest {

    @Test
    public void detailSharesFromTheTitleBar() {
        // as WorkDetailActivity.start does from the job list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("id", 1);
        // The "id" extra picks the job to show; the screen is built from this intent instead of
        // being started.
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        assertEquals("工作详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.iv_right).performClick();
        // Lets the click's dialog transaction run before the fragment manager is queried.
        idle();
        // The share dialog is shown under the activity's simple name as its tag.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("WorkDetailActivity") instanceof ShareDialog);
    }
}
