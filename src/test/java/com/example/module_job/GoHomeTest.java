/*
 * Checks the go-home screen against a service the backend has assigned. The row's prompt starts
 * the service through an address dialog and then ends it, and the backend's status code is
 * followed after each tap. A second test assigns twelve services and pages the employment list
 * from ten rows to twelve.
 */
package com.example.module_job;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.GoHomeActivity;
import com.example.module_job.view.activity.MyEmploymentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;

/**
 * J14: go home starts and ends a service; the employment list pages.
 */
public class GoHomeTest extends AppTest {

    private String user;

    @Before
    public void login() {
        user = logIn("135");
    }

    /**
     * Looks the prompt view up afresh on each call, since the list reloads and rebinds rows after
     * each status change.
     */
    private static TextView prompt(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_service_prompt);
    }

    @Test
    public void goHomeStartsAndEndsAService() {
        // serve is the backend's stored service; its status_code is read again in the waits below.
        JsonObject serve = JobRoutes.assignServe(backend(), user, "月嫂服务", "2026-01-01", "2026-01-27", "北京市朝阳区");
        GoHomeActivity goHome = Robolectric.buildActivity(GoHomeActivity.class).setup().get();
        RecyclerView list = goHome.findViewById(R.id.rv_service);
        assertEquals("开始服务", prompt(list, 0).getText().toString());

        prompt(list, 0).performClick();
        waitUntil("the address dialog", () -> goHome.getSupportFragmentManager().findFragmentByTag("GoHomeActivity") != null);
        // One more idle so the dialog's view exists before it is read.
        idle();
        androidx.fragment.app.Fragment dialog = goHome.getSupportFragmentManager().findFragmentByTag("GoHomeActivity");
        dialog.getView().findViewById(R.id.bt_sure).performClick();
        waitUntil("the service started", () -> "1".equals(serve.get("status_code").getAsString()));
        waitUntil("the list reloaded", () -> "结束服务".equals(prompt(list, 0).getText().toString()));

        // Ending needs no dialog: the second tap alone moves the status to "2".
        prompt(list, 0).performClick();
        waitUntil("the service ended", () -> "2".equals(serve.get("status_code").getAsString()));
    }

    @Test
    public void employmentListPages() {
        for (int i = 1; i <= 12; i++) {
            // The end day is 1 + i % 9, always one digit: i = 8 gives 2026-01-09 and i = 9 gives
            // 2026-01-01.
            JobRoutes.assignServe(backend(), user, "服务" + i, "2026-01-01", "2026-01-0" + (1 + i % 9), "地址" + i);
        }
        MyEmploymentActivity employment = Robolectric.buildActivity(MyEmploymentActivity.class).setup().get();
        RecyclerView list = employment.findViewById(R.id.rv_employment);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitUntil("the first page", () -> adapter.getData().size() == 10);
        // Loading more is triggered by calling the activity's callback directly rather than by
        // scrolling.
        employment.onLoadMoreRequested();
        waitUntil("the second page", () -> adapter.getData().size() == 12);
        list.scrollToPosition(11);
        waitUntil("the last row", () -> list.findViewHolderForAdapterPosition(11) != null);
        // The last row shows the last service assigned.
        assertEquals("服务12", ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_service_work)).getText().toString());
    }
}
