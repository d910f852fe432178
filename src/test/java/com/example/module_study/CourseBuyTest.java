/*
 * Tests the course detail flow against the test backend's store. row() builds the list-row object
 * the detail screen is started with, open() starts the screen and waits for the buy button's
 * label, and myOrders() filters stored orders to the logged-in user. The button's label and target
 * depend on the course. Row 0 only enrols, row 1 creates an order and goes straight to payment,
 * and row 2 goes through the spec dialog and the order screen to pay. The tests also cover the
 * tabs, a failed load with retry, choosing a spec model, the consult link, discounts, and a course
 * already bought.
 */
package com.example.module_study;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.model.PagedResult;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.app.AppTest;
import com.example.module_study.view.activity.CourseDetailActivity;
import com.example.module_study.view.activity.CourseOrderActivity;
import com.example.module_study.view.activity.CoursePaymentActivity;
import com.example.module_study.view.dialog.CourseNormDialog;
import com.example.module_study.view.fragment.CourseAnthologyFragment;
import com.example.module_study.view.fragment.CourseDataFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * T3-T5: a course opens with its tabs; the buy button takes the branch the course's state
 * decides (zero-price order, paid order, already bought, free).
 */
public class CourseBuyTest extends AppTest {

    /**
     * Set before every test and compared against each stored order's "user" value in myOrders.
     */
    private String user;

    @Before
    public void login() {
        user = logIn("139");
    }

    /** A course row as the course list passes it (id, name, count, price, cover). */
    @SuppressWarnings("unchecked")
    private static PagedResult.Goods row(int index) {
        // row(i) is the i-th value in the goods map's iteration order, so which course each index
        // means rests on that order.
        Map<Integer, Map<String, Object>> goods = (Map<Integer, Map<String, Object>>) backend().store.get("goods");
        Map<String, Object> g = new java.util.ArrayList<>(goods.values()).get(index);
        PagedResult.Goods row = new PagedResult.Goods();
        row.setId((Integer) g.get("id"));
        row.setName((String) g.get("name"));
        row.setReadNum((Integer) g.get("read_num"));
        row.setNewPrice((Integer) g.get("new_price"));
        row.setCoverImg((String) g.get("cover_img"));
        row.setClassedId((Integer) g.get("classed_id"));
        return row;
    }

    private static CourseDetailActivity open(PagedResult.Goods row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        // The detail screen reads the course from this "dataListBean" extra.
        intent.putExtra("dataListBean", row);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView pay = activity.findViewById(R.id.tv_course_pay);
        // An empty label means the course has not loaded; a label appears once it has.
        waitUntil("the course to load", () -> pay.getText().length() > 0);
        return activity;
    }

    /** The spec row: aunt_goods_models opens the spec dialog. */
    private static CourseNormDialog specDialog(CourseDetailActivity activity) {
        // The spec row opens a dialog added under the tag "CourseDetailActivity".
        activity.findViewById(R.id.ll_choose_type).performClick();
        waitUntil("the spec dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CourseDetailActivity") != null);
        // Idles after the dialog is found so its view exists before callers use getView.
        idle();
        return (CourseNormDialog) activity.getSupportFragmentManager().findFragmentByTag("CourseDetailActivity");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> myOrders() {
        List<Map<String, Object>> mine = new java.util.ArrayList<>();
        // user.equals is called on the test's own id, so an order with no "user" entry is simply
        // skipped.
        for (Map<String, Object> o : (List<Map<String, Object>>) backend().store.get("orders")) {
            if (user.equals(o.get("user"))) mine.add(o);
        }
        return mine;
    }

    @Test
    public void courseOpensWithDataAndAnthologyTabs() throws Exception {
        CourseDetailActivity activity = open(row(2));
        ViewPager pager = activity.findViewById(R.id.vp_course);
        // Row 2's course shows two tabs, data and anthology.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("课程资料", pager.getAdapter().getPageTitle(0));
        assertEquals("课程选集", pager.getAdapter().getPageTitle(1));
        // Lets the pager attach its fragments before the fragment manager is listed.
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.stream().anyMatch(f -> f instanceof CourseDataFragment));
        assertTrue(fragments.stream().anyMatch(f -> f instanceof CourseAnthologyFragment));
        assertEquals("立即购买", ((TextView) activity.findViewById(R.id.tv_course_pay)).getText().toString());
        saveScreen(activity, "study_course_detail");
    }

    @Test
    public void zeroPriceCourseOrdersAndShowsPaymentForThatOrder() {
        // One click on row 1's button places an order and opens payment, with no spec or order
        // screen between.
        CourseDetailActivity activity = open(row(1));
        activity.findViewById(R.id.tv_course_pay).performClick();
        CoursePaymentActivity payment = follow(CoursePaymentActivity.class);
        List<Map<String, Object>> orders = myOrders();
        assertEquals(1, orders.size());
        assertEquals(orders.get(0).get("order_id"), payment.getIntent().getStringExtra("orderId"));
        // Status 2 here, against 1 for the paid route below, separates the two order paths.
        assertEquals(2, orders.get(0).get("status"));

        // T5: copy the WeChat id, then open that order
        payment.findViewById(R.id.tv_copy).performClick();
        // Lets the copy reach the clipboard before it is read.
        idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                payment.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("demo_wechat_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        payment.findViewById(R.id.bt_look_order).performClick();
        // A one-element array lets the lambda keep the intent it pops; getNextStartedActivity
        // removes it from the queue, so it must be kept on first sight.
        Intent[] next = new Intent[1];
        waitUntil("the order page", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Compared by class name, so this module need not reference the order screen's class.
        assertEquals("com.example.module_mine.view.activity.OrderDetailActivity", next[0].getComponent().getClassName());
        assertEquals(orders.get(0).get("order_id"), next[0].getStringExtra("orderId"));
    }

    @Test
    public void buyingWaitsForTheCourseToLoad() {
        // Id 99999 is not in the store, so loading the course fails.
        PagedResult.Goods missing = row(2);
        missing.setId(99999);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("dataListBean", missing);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        waitUntil("the failed load", () -> {
            // The logged request line shows the load was attempted and answered before the screen
            // is checked.
            synchronized (backend().log) {
                return backend().log.contains("GET /api/goods/v1/aunt_course/99999");
            }
        });
        idle();
        TextView pay = activity.findViewById(R.id.tv_course_pay);
        // With no course loaded the label stays empty, and the click below must create no order.
        assertEquals("", pay.getText().toString());
        pay.performClick();
        idle();
        assertTrue(myOrders().isEmpty());

        // the failed load offers a retry, which shows the course once the server has it
        assertEquals("加载失败，点击屏幕重试", ((TextView) activity.findViewById(R.id.tv_empty_prompt)).getText().toString());
        @SuppressWarnings("unchecked")
        Map<Integer, Map<String, Object>> goods = (Map<Integer, Map<String, Object>>) backend().store.get("goods");
        // A copy of row 2's course under id 99999, so the retry finds it while row 2's own entry
        // stays unchanged.
        Map<String, Object> course = new java.util.HashMap<>(goods.get(row(2).getId()));
        course.put("id", 99999);
        goods.put(99999, course);
        try {
            activity.findViewById(R.id.rl_empty_prompt).performClick();
            waitUntil("the course to load", () -> pay.getText().length() > 0);
            assertEquals(View.GONE, activity.findViewById(R.id.rl_empty_prompt).getVisibility());
        } finally {
            goods.remove(99999);
        }
    }

    @Test
    public void specDialogShowsTheModelOfBothChoices() {
        CourseNormDialog dialog = specDialog(open(row(2)));
        dialog.onNormSelected(1, 0);
        dialog.onNormSelected(1, 1);
        // 线下班 and 90天: the fourth model, not the third that matched only the first choice
        String price = ((TextView) dialog.getView().findViewById(R.id.tv_course_price)).getText().toString();
        // The label need only contain the formatted price; the second model's price is the course
        // price plus 15000.
        assertTrue(price, price.contains(MoneyUtils.format(row(2).getNewPrice() + 15000)));
    }

    @Test
    public void consultCopiesTheLinkAndDiscountsOpenTheirDialog() {
        CourseDetailActivity activity = open(row(2));
        activity.findViewById(R.id.ll_consultation).performClick();
        idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link ends with a consult page named by the course id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/static/study/consult_" + row(2).getId() + ".html"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_discount).getVisibility());
        activity.findViewById(R.id.ll_discount).performClick();
        idle();
        // The discount dialog is added under its own tag, separate from the spec dialog's.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CourseDetailActivity1"));
    }

    @Test
    public void boughtCourseOffersClassesInsteadOfBuying() {
        CourseDetailActivity activity = open(row(1));
        // The first purchase of row 1 creates the order that makes the course count as bought.
        activity.findViewById(R.id.tv_course_pay).performClick();
        follow(CoursePaymentActivity.class);
        CourseDetailActivity again = open(row(1));
        assertEquals("我要上课", ((TextView) again.findViewById(R.id.tv_course_pay)).getText().toString());
        again.findViewById(R.id.tv_course_pay).performClick();
        follow(com.example.module_study.view.activity.GoStudyActivity.class);
        // Going to class placed no second order.
        assertEquals(1, myOrders().size());
    }

    @Test
    public void freeCourseOnlySaysEnrol() {
        CourseDetailActivity activity = open(row(0));
        assertEquals("立即报名", ((TextView) activity.findViewById(R.id.tv_course_pay)).getText().toString());
        activity.findViewById(R.id.tv_course_pay).performClick();
        idle();
        // The free course's click only shows a toast with the same text and creates no order.
        assertEquals("立即报名", ShadowToast.getTextOfLatestToast());
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void paidCourseGoesThroughSpecAndOrderToPay() {
        CourseNormDialog dialog = specDialog(open(row(2)));
        View sure = dialog.getView().findViewById(R.id.tv_sure);
        // Confirming before a model is chosen gives a toast and keeps the dialog open.
        sure.performClick();
        idle();
        assertEquals("请选择班型", ShadowToast.getTextOfLatestToast());
        dialog.onNormSelected(0, 0);
        dialog.onNormSelected(1, 1);
        sure.performClick();
        CourseOrderActivity order = follow(CourseOrderActivity.class);
        TextView giftName = order.findViewById(R.id.tv_gift_name);
        // The gift name is filled in after the order screen loads, so the test waits for it.
        waitUntil("the gifts", () -> giftName.getText().length() > 0);
        assertEquals("课程买1送2", giftName.getText().toString());
        order.findViewById(R.id.tv_course_order).performClick();
        Intent[] next = new Intent[1];
        waitUntil("the pay page", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The pay screen is compared by class name.
        assertEquals("com.example.module_mine.view.activity.wallet.PayActivity", next[0].getComponent().getClassName());
        List<Map<String, Object>> orders = myOrders();
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).get("status"));
        // the 90-day online model of the course, at that model's price
        int course = row(2).getId();
        // A model's goods id is the course id times 10 plus the model's number, so course 1003's
        // second model is 10032.
        assertEquals(course * 10 + 2, orders.get(0).get("goods_id"));
        assertEquals(row(2).getNewPrice() + 5000, orders.get(0).get("order_amount_total"));
    }
}
