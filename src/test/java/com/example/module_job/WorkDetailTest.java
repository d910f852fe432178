package com.example.module_job;

import android.widget.TextView;

import com.example.android.lib_common.view.dialog.ShareDialog;
import com.example.app.AppTest;
import com.example.module_job.view.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3: the work detail page and its share.
 */
public class WorkDetailTest extends AppTest {

    @Test
    public void detailSharesFromTheTitleBar() {
        WorkDetailActivity.start(RuntimeEnvironment.getApplication(), 1);
        WorkDetailActivity detail = follow(WorkDetailActivity.class);
        assertEquals("工作详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.iv_right).performClick();
        idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("WorkDetailActivity") instanceof ShareDialog);
    }
}
