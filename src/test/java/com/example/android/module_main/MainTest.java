/*
 * Exercises MainActivity's bottom tabs, the login gating of the mine tab, the bus messages that
 * send the screen back to the job tab, and route extras that pick a job page. It also opens the
 * news list, credential cards and second page through ARouter. Tests that need a logged-in user
 * call loggedIn before starting, which stores a token known to the backend. Screens are reached by
 * route and then opened with LoginTest.open, and started activities are checked with
 * LoginTest.nextStarted.
 */
package com.example.android.module_main;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.module_main.view.CheckCredentialsActivity;
import com.example.android.module_main.view.MainActivity;
import com.example.android.module_main.view.NewsListActivity;
import com.example.android.module_main.view.SecondActivity;
import com.example.app.AppTest;
import com.example.module_job.view.fragment.JobFragment;
import com.example.module_login.LoginTest;
import com.example.module_login.view.LoginActivity;
import com.example.module_mine.view.fragment.MineFragment;
import com.example.module_study.view.fragment.StudyFragment;
import com.loopeer.cardstack.CardStackView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * N1-N6: the main screen's tabs, its login prompts, and the news list, credential cards and second
 * page opened by their routes.
 */
public class MainTest extends AppTest {

    /**
     * Puts a token for a new user with the 138 prefix into the backend and into UserPrefs.
     */
    private static void loggedIn() {
        logIn("138");
    }

    /**
     * Tab labels show selection through their current text colour.
     */
    private static int color(TextView label) {
        return label.getCurrentTextColor();
    }

    @Test
    public void tabsSwitchAndMineAsksForLoginWithoutAToken() {
        // No token is stored at this point, so main starts login at once.
        ActivityController<MainActivity> controller = LoginTest.startApp();
        MainActivity main = controller.get();
        // without a token main opens login at once
        LoginTest.nextStarted(LoginActivity.class);
        // The job tab is shown first, with its label in the selected colour.
        assertTrue(main.getVisibleFragment() instanceof JobFragment);
        assertEquals(Color.parseColor("#ff7103"), color(main.findViewById(R.id.tv_home_job)));
        // the first job tab of the day shows the study label
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_study_label).getVisibility());

        // Without a token, the mine tab starts login and the job tab stays visible.
        LoginTest.click(main, R.id.ll_home_mine);
        LoginTest.nextStarted(LoginActivity.class);
        assertTrue(main.getVisibleFragment() instanceof JobFragment);

        // Switching to study swaps the colours: study becomes selected and job goes back to the
        // plain colour.
        LoginTest.click(main, R.id.ll_home_study);
        assertTrue(main.getVisibleFragment() instanceof StudyFragment);
        assertEquals(Color.parseColor("#ff7103"), color(main.findViewById(R.id.tv_home_study)));
        assertEquals(Color.parseColor("#2d2d2d"), color(main.findViewById(R.id.tv_home_job)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_job_label).getVisibility());

        // Once a token exists, the same tap shows the mine tab instead of login.
        loggedIn();
        LoginTest.click(main, R.id.ll_home_mine);
        assertTrue(main.getVisibleFragment() instanceof MineFragment);

        // The first back press only toasts; the second, right after it, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void retryLoginPromptsAndExitLoginReturnsToTheJobTab() {
        // Logging in before the start keeps main from opening login.
        loggedIn();
        MainActivity main = LoginTest.startApp().get();
        LoginTest.click(main, R.id.ll_home_study);
        assertTrue(main.getVisibleFragment() instanceof StudyFragment);

        // retryLogin switches back to the job tab and shows the prompt dialog under the tag
        // WorkTypeFragment.
        EventBus.getDefault().post(new EventMessage("retryLogin"));
        idle();
        assertTrue(main.getVisibleFragment() instanceof JobFragment);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("WorkTypeFragment");
        assertEquals("您的账户在其它设备登录\n为保证账户安全，请您重新登录",
                ((TextView) prompt.getDialog().findViewById(R.id.tv_title)).getText().toString());
        // Confirming the prompt starts login.
        prompt.getDialog().findViewById(R.id.tv_define).performClick();
        idle();
        LoginTest.nextStarted(LoginActivity.class);

        LoginTest.click(main, R.id.ll_home_study);
        // exitLogin also returns to the job tab, this time with no prompt checked.
        EventBus.getDefault().post(new EventMessage("exitLogin"));
        idle();
        assertTrue(main.getVisibleFragment() instanceof JobFragment);
    }

    @Test
    public void freshMainOpenedWithModelAndPageTurnsTheJobPage() {
        loggedIn();
        // With model 1 and page 25 as extras, the job page's pager is expected to end on item 2.
        ARouter.getInstance().build("/main/MainActivity").withInt("model", 1).withInt("page", 25).navigation();
        MainActivity main = LoginTest.open(MainActivity.class);
        androidx.viewpager.widget.ViewPager pages = main.getVisibleFragment().getView().findViewById(R.id.vp_job);
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void newsListLoadsRefreshesAndOpensARow() throws Exception {
        loggedIn();
        ARouter.getInstance().build("/main/NewsListActivity").navigation();
        NewsListActivity news = LoginTest.open(NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_news);
        SwipeRefreshLayout swipe = news.findViewById(R.id.swipe_news);
        // The list fills asynchronously from the backend, so the test waits for the adapter to
        // hold three rows.
        waitUntil("the news rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertFalse(swipe.isRefreshing());
        saveScreen(news, "news_list");

        // Request count taken before the refresh, so that the reload shows up as growth.
        int before = requests("GET /toutiao/index");
        swipe.setRefreshing(true);
        // a pull calls the refresh listener
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Done once a new index request was logged and the spinner has been turned off.
        waitUntil("the reload", () -> requests("GET /toutiao/index") > before && !swipe.isRefreshing());

        // Row 1 must be laid out before its holder and title can be read.
        waitUntil("a row", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("育儿嫂的一天：从早到晚的照护安排",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_news_title)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Tapping a row starts the web page, whose extras must contain that row's page path.
        Intent page = LoginTest.nextStarted(H5WebViewActivity.class);
        assertTrue(page.getExtras().toString().contains("/static/news/2.html"));
    }

    /**
     * Counts log lines equal to line; the lock on the log keeps it from changing during the
     * stream.
     */
    private static int requests(String line) {
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.equals(line)).count();
        }
    }

    @Test
    public void credentialCardsExpandAndCollapse() throws Exception {
        loggedIn();
        ARouter.getInstance().build("/main/CheckCredentialsActivity").navigation();
        CheckCredentialsActivity cards = LoginTest.open(CheckCredentialsActivity.class);
        CardStackView stack = cards.findViewById(R.id.card_stack_view);
        // The stack holds five cards.
        assertEquals(5, stack.getChildCount());
        saveScreen(cards, "credentials");
        // Each tap on the first card toggles its details, showing a toast each time.
        stack.getChildAt(0).performClick();
        idle();
        assertEquals("展开", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, stack.getChildAt(0).findViewById(R.id.ll_credentials).getVisibility());
        stack.getChildAt(0).performClick();
        idle();
        assertEquals("缩起", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, stack.getChildAt(0).findViewById(R.id.ll_credentials).getVisibility());
    }

    @Test
    public void secondPageOpensWithoutLoginAndRunsItsButtons() {
        // This route is opened without logging in.
        ARouter.getInstance().build("/main/SecondActivity").navigation();
        SecondActivity second = LoginTest.open(SecondActivity.class);
        // bt_go shows a dialog fragment tagged testDialogFragment.
        LoginTest.click(second, R.id.bt_go);
        assertTrue(second.getSupportFragmentManager().findFragmentByTag("testDialogFragment") != null);

        // the update check asks for storage; once granted there is no download link to use
        org.robolectric.Shadows.shadowOf(second.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginTest.click(second, R.id.round_tv_update);
        // Either toast passes: no download link, or no network connection.
        assertTrue(ShadowToast.getTextOfLatestToast().equals("未获取到下载链接")
                || ShadowToast.getTextOfLatestToast().equals("当前无网络连接"));

        // The right title entry starts the web page.
        LoginTest.click(second, R.id.tv_right);
        LoginTest.nextStarted(H5WebViewActivity.class);
    }
}
