/*
 * Drives the study tab of MainActivity under Robolectric against the backend that AppTest
 * supplies, with a login before every test. Each test opens the tab through studyTab, waits for
 * the course-type tabs, then finds a type's page among the StudyFragment's child fragments by its
 * "type_id" argument. It then checks that page's tags, course rows, paging, refresh and row click.
 * Request counts come from backend().log filtered by path substring, so the checks compare counts
 * taken before and after an action. The first test depends on order: the types cached by the first
 * MainActivity are read by a second one, built only after the first is finished.
 */
package com.example.module_study;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.module_main.view.MainActivity;
import com.example.app.AppTest;
import com.example.module_study.view.activity.CourseDetailActivity;
import com.example.module_study.view.fragment.StudyFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * T1-T2: the study tab lists the course types; each type page its tags, banners and courses,
 * with paging and refresh; a row opens its course.
 */
public class StudyPagesTest extends AppTest {

    @Before
    public void login() {
        // Runs before every test, so each test begins logged in with "138".
        logIn("138");
    }

    /**
     * Taps the bottom-bar study entry and calls idle() so the switch it starts can take place. It
     * then returns the first StudyFragment attached to the activity's fragment manager, or fails
     * with an AssertionError when there is none.
     */
    private static StudyFragment studyTab(MainActivity main) {
        main.findViewById(R.id.ll_home_study).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyFragment) return (StudyFragment) f;
        }
        throw new AssertionError("no study tab");
    }

    private static int goodsRequests() {
        return requests("/aunt_goods/");
    }

    /**
     * Counts log lines containing path as a substring; a path that matches nothing gives 0. The
     * log's monitor is held while streaming, so no other holder of that lock appends during the
     * count.
     */
    private static int requests(String path) {
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.contains(path)).count();
        }
    }

    @Test
    public void studyTabListsTypesAndEachTypesTagsBannersAndCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyFragment first = studyTab(main);
        TabLayout types = first.getView().findViewById(R.id.tab_study);
        // Six tabs means the served type list has arrived.
        waitUntil("the course types", () -> types.getTabCount() == 6);
        assertEquals("月嫂", types.getTabAt(0).getText().toString());
        assertEquals("保姆", types.getTabAt(5).getText().toString());
        // kept for the next start as JSON
        assertTrue(UserPrefs.getInstance().getStudyType().contains("育婴师"));

        // the next start builds the pages from that cache
        main.finish();
        // Lets the finish take effect before a second MainActivity is built.
        idle();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyFragment cached = studyTab(main);
        // Checked at once, with no waitUntil, so the six tabs must already exist right after
        // setup.
        assertEquals(6, ((TabLayout) cached.getView().findViewById(R.id.tab_study)).getTabCount());

        StudyFragment study = cached;
        // A one-element array lets the lambda hand the found view out, since a lambda may capture
        // only effectively final locals.
        View[] shown = new View[1];
        waitUntil("the first type's page", () -> {
            for (Fragment f : study.getChildFragmentManager().getFragments()) {
                // Keeps a fragment only once its view exists; if several match, the last one wins.
                if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("type_id") == 1) shown[0] = f.getView();
            }
            return shown[0] != null;
        });
        View page = shown[0];
        TabLayout tags = page.findViewById(R.id.tab_course);
        RecyclerView courses = page.findViewById(R.id.rv_study_list);
        // tag 1 of type 1 has 12 courses: the first page holds 10 (+ the footer row)
        waitUntil("tags and courses", () -> tags.getTabCount() == 3 && courses.getAdapter() != null
                && courses.getAdapter().getItemCount() == 11);
        // Only checks that a banner request was sent; nothing here looks at the banners shown.
        synchronized (backend().log) {
            assertTrue(backend().log.stream().anyMatch(l -> l.contains("aunt_course_banner")));
        }
        saveScreen(main, "study_tab");

        // scrolled to the bottom: the next page of the same type and tag
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        // The largest scroll offset, content height minus viewport height. For example, content of
        // 2400 in an 1800 viewport gives 600.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, bottom);
        // The second page adds the remaining 2 of the 12 courses: 12 rows plus the footer makes
        // 13.
        waitUntil("page 2", () -> courses.getAdapter().getItemCount() == 13);

        // another tag: page 1 of that tag only
        tags.getTabAt(1).select();
        // The list drops from 13 to 4, so the new tag replaces the loaded rows rather than adding
        // to them.
        waitUntil("tag 2", () -> courses.getAdapter().getItemCount() == 4);

        // pull to refresh reloads page 1
        int before = goodsRequests();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe);
        // setRefreshing does not notify the listener, so the private mListener field is read by
        // reflection and onRefresh is called directly. Renaming that androidx field would break
        // this step.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waits both for the new request and for the spinner to stop.
        waitUntil("the refresh", () -> goodsRequests() == before + 1 && !swipe.isRefreshing());

        // a row opens its course
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        // The clicked row passes its Goods as the serializable extra "dataListBean". Row 0 after
        // the refresh carries id 1013.
        assertEquals(1013, ((com.example.android.lib_common.model.PagedResult.Goods)
                detail.getIntent().getSerializableExtra("dataListBean")).getId());
    }

    @Test
    public void firstStartTagsAreReplacedAndATagReloadsItsCourses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyFragment study = studyTab(main);
        // no cached types: the default pages, then the served ones, each ask for the tags (and then the courses)
        waitUntil("two tag answers", () -> ((TabLayout) study.getView().findViewById(R.id.tab_study)).getTabCount() == 6
                && requests("/aunt_course_tag/") >= 2 && goodsRequests() >= 2);
        // Looked up without waiting. Among fragments whose type_id is 1, the last one wins.
        View page = null;
        for (Fragment f : study.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type_id") == 1) page = f.getView();
        }
        TabLayout tags = page.findViewById(R.id.tab_course);
        RecyclerView courses = page.findViewById(R.id.rv_study_list);
        // 10 courses plus the footer row, as on the cached start.
        waitUntil("the first tag's courses", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 11);
        assertEquals(3, tags.getTabCount());
        tags.getTabAt(1).select();
        waitUntil("tag 2", () -> courses.getAdapter().getItemCount() == 4);
    }

    @Test
    public void modelStudyEventSwitchesThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyFragment study = studyTab(main);
        TabLayout types = study.getView().findViewById(R.id.tab_study);
        waitUntil("the course types", () -> types.getTabCount() == 6);
        // With data 15 the assertion below expects the pager at index 4.
        EventBus.getDefault().post(new EventMessage("modelStudy", 15));
        // Lets the posted event be handled before the pager is read.
        idle();
        assertEquals(4, ((ViewPager) study.getView().findViewById(R.id.vp_study)).getCurrentItem());
    }
}
