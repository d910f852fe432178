/*
 * Tests the order list, cancelling an order and the Alipay pay path, with orders put straight into
 * the list the backend keeps under "orders". order() adds one order map and returns it, so a test
 * can read the status the screens' requests leave in it. OrderActivity is opened for all orders or
 * only unpaid ones through the is_nopay extra. row() waits for a laid-out row, and loads() counts
 * list requests in the backend log.
 */
package com.example.module_mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.view.activity.OrderActivity;
import com.example.module_mine.view.activity.OrderDetailActivity;
import com.example.module_mine.view.activity.wallet.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M9: orders (all / unpaid) list and page, an order is cancelled, or sent to pay; M10: pay through
 * the Alipay stand-in (the user leaves the cashier) ends unpaid and opens the order.
 */
public class OrdersTest extends MineTestBase {

    /** An order as study's screens leave it in the backend. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> order(int status, int amount) {
        // Gets the backend's "orders" list through keep, offering a synchronized list as its
        // value; every order() call adds to that same list.
        List<Map<String, Object>> orders = backend().keep("orders", Collections.synchronizedList(new ArrayList<>()));
        Map<String, Object> o = new HashMap<>();
        // Locks the list so that the id, taken from its size, and the add happen together, even
        // while other threads use the list.
        synchronized (orders) {
            // Ids follow the list size: the first order gets "303600001", the second "303600002".
            o.put("order_id", String.valueOf(303600000L + orders.size() + 1));
            o.put("user", user);
            o.put("goods_id", 11);
            o.put("goods_name", "母婴护理课");
            o.put("goods_img", "");
            o.put("number", 1);
            o.put("goods_price", amount);
            o.put("order_amount_total", amount);
            o.put("order_type", 1);
            o.put("order_from", 2);
            o.put("shop_id", 3);
            o.put("status", status);
            // The day of the month cycles from 1 to 9 with the list size, so orders get differing
            // creation times.
            o.put("create_time", "2026-01-0" + (1 + orders.size() % 9) + " 10:00:00");
            orders.add(o);
        }
        return o;
    }

    private static int loads() {
        // The log is read under its own lock; only GET requests to the order list route are
        // counted.
        synchronized (backend().log) {
            return (int) backend().log.stream().filter(l -> l.equals("GET /api/ordercenter/v1/aorderauntall/")).count();
        }
    }

    private static OrderActivity orders(boolean unpaid) {
        // The is_nopay extra picks the unpaid list (true) or all orders (false).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("is_nopay", unpaid);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static BaseQuickAdapter adapter(OrderActivity activity) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv_order)).getAdapter();
    }

    private static RecyclerView.ViewHolder row(OrderActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_order);
        // a layout pass runs on the next frame: let the clock reach it
        waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // The holder is accepted only when its status view is present, which also means the
            // row's layout is complete.
            return holder != null && holder.itemView.findViewById(R.id.tv_order_status) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void ordersListAndPage() {
        // Nine orders with status 2 and three with status 1 make 12: ten on the first page, two
        // more after load-more, and three in the unpaid list.
        for (int i = 0; i < 9; i++) order(2, 1000);
        for (int i = 0; i < 3; i++) order(1, 2000);
        OrderActivity all = orders(false);
        waitUntil("the first page", () -> adapter(all).getData().size() == 10);
        all.onLoadMoreRequested();
        waitUntil("the second page", () -> adapter(all).getData().size() == 12);

        OrderActivity unpaid = orders(true);
        waitUntil("the unpaid orders", () -> adapter(unpaid).getData().size() == 3);
        assertEquals("待付款", ((TextView) row(unpaid, 0).itemView.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void unpaidOrderCountsDownAndIsLoadedOnce() {
        Map<String, Object> o = order(1, 2000);
        // With the creation time set to now, the countdown shown on the row begins with "00:".
        o.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.put("flow_order", "F1"); // a payment prepared, never made
        // Counts list loads before the screen opens, so the check below sees only the loads this
        // screen made.
        int before = loads();
        OrderActivity unpaid = orders(true);
        TextView prompt = row(unpaid, 0).itemView.findViewById(R.id.tv_order_prompt);
        assertTrue(prompt.getText().toString().startsWith("*支付倒计时：00:"));
        // About 1.5 seconds of real time pass while the countdown runs; a single added load shows
        // that its ticking does not reload the list.
        long end = System.currentTimeMillis() + 1500;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
        assertEquals(before + 1, loads());
    }

    @Test
    public void unpaidOrderIsCancelled() {
        Map<String, Object> o = order(1, 2000);
        OrderActivity unpaid = orders(true);
        waitUntil("the order", () -> adapter(unpaid).getData().size() == 1);
        // The cancel button opens a confirm dialog tagged "OrderDetailActivity" on the list
        // screen; the callback is then called directly.
        row(unpaid, 0).itemView.findViewById(R.id.bt_cancel_order).performClick();
        idle();
        assertTrue(unpaid.getSupportFragmentManager().findFragmentByTag("OrderDetailActivity") != null);
        ((PromptDialog.DefineCallback) unpaid).onDefine();
        // After the cancel, the unpaid list reloads empty and the order's status has become 3.
        waitUntil("the list reloaded", () -> adapter(unpaid).getData().isEmpty());
        assertEquals(3, o.get("status"));
    }

    @Test
    public void payThroughAlipayEndsUnpaid() {
        Map<String, Object> o = order(1, 2000);
        OrderActivity unpaid = orders(true);
        waitUntil("the order", () -> adapter(unpaid).getData().size() == 1);
        // The pay button on the row starts PayActivity with an intent that the test then uses to
        // build it.
        row(unpaid, 0).itemView.findViewById(R.id.bt_order_enter).performClick();
        Intent toPay = nextStartedIntent();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        RecyclerView methods = pay.findViewById(R.id.rv_pay);
        // Waits for both pay methods and for the second row's view holder before tapping it.
        waitUntil("the pay methods", () -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 2
                && methods.findViewHolderForAdapterPosition(1) != null);
        // 0 WeChat, 1 Alipay
        methods.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Leaving the cashier gives a cancel toast and then starts the order detail with the
        // order's id in the orderId extra.
        waitUntil("the cashier left", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Intent detail = nextStartedIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(o.get("order_id"), detail.getStringExtra("orderId"));
        // Right after the cancel the order is still status 1.
        assertEquals(1, o.get("status"));
        // the failure report reaches the backend: the prepared payment is dropped, the order stays unpaid
        waitUntil("the report", () -> backend().log.contains("POST /api/trade/v1/alipay/aunt/to_pay/") && !o.containsKey("flow_order"));
        assertEquals(1, o.get("status"));

        // Building the detail from the same intent shows the order as unpaid.
        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        waitUntil("the order detail", () -> "待付款".equals(((TextView) shown.findViewById(R.id.tv_order_status)).getText().toString()));
    }
}
