/*
 * Checks the deposit screens and the trade flow list under Robolectric against data seeded into
 * the backend through MineRoutes. The deposit tests seed deposits, tap the first row, build the
 * detail screen from the very intent the tap started, and then read the toast and the balance()
 * from the user's wallet. The flow test seeds twelve credits and checks how they are split into
 * pages with month headers.
 */
package com.example.module_mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.backend.MineRoutes;
import com.example.module_mine.view.activity.wallet.DepositActivity;
import com.example.module_mine.view.activity.wallet.DepositDetailActivity;
import com.example.module_mine.view.activity.wallet.TraDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * M4: deposits listed, one transferred out into the balance. M8: the trade flow pages.
 */
public class DepositAndFlowTest extends MineTestBase {

    @Test
    public void depositIsTransferredOut() {
        // The two deposits differ in their last two values; the second, with zeros there, is the
        // one emptyDepositCannotBeTransferred shows cannot be transferred.
        MineRoutes.addDeposit(backend(), user, 7, "朝阳门店", 5000, 3000, 5000);
        MineRoutes.addDeposit(backend(), user, 8, "海淀门店", 5000, 0, 0);
        DepositActivity deposits = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView list = deposits.findViewById(R.id.rv_deposit);
        // Waits for both rows and for the first row's view holder, which exists only after a
        // layout pass.
        waitUntil("the deposits", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts DepositDetailActivity; building the detail screen from that same
        // intent gives it the extras for the deposit that was tapped.
        Intent next = nextStartedIntent();
        assertEquals(DepositDetailActivity.class.getName(), next.getComponent().getClassName());
        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, next).setup().get();
        idle();
        detail.findViewById(R.id.bt_paid).performClick();
        idle();
        // The transfer asks for confirmation through a dialog tagged "DepositDetailActivity",
        // confirmed on the next line by calling the activity's callback.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("DepositDetailActivity"));
        ((PromptDialog.DefineCallback) detail).onDefine();
        waitUntil("the transfer", detail::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        // A fresh user's balance is 0 (as the next test asserts), so after the transfer it reads
        // 5000.
        assertEquals(5000, balance());
    }

    @Test
    public void emptyDepositCannotBeTransferred() {
        MineRoutes.addDeposit(backend(), user, 8, "海淀门店", 5000, 0, 0);
        DepositActivity deposits = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView list = deposits.findViewById(R.id.rv_deposit);
        waitUntil("the deposit", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, nextStartedIntent()).setup().get();
        detail.findViewById(R.id.bt_paid).performClick();
        // For an empty deposit the click shows a toast straight away, with no confirm dialog, and
        // the balance stays 0.
        assertEquals("无押金", ShadowToast.getTextOfLatestToast());
        assertEquals(0, balance());
    }

    @Test
    public void tradeFlowPages() {
        // Twelve credits of 100 to 1200, named with their index from 1 to 12.
        for (int i = 1; i <= 12; i++) MineRoutes.credit(backend(), user, i * 100, "服务收入" + i);
        TraDetailActivity flow = Robolectric.buildActivity(TraDetailActivity.class).setup().get();
        RecyclerView list = flow.findViewById(R.id.rv_tra_detail);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // a page: its month header and up to 10 records, newest first
        waitUntil("the first page", () -> adapter.getData().size() == 11);
        // Calls the load-more listener directly, as the adapter would when the end of the list is
        // reached.
        flow.onLoadMoreRequested();
        waitUntil("the second page", () -> adapter.getData().size() == 14);
        // Row 13 is the last one; since records are newest first, it holds the first credit.
        // Scrolling makes the list create its view holder.
        list.scrollToPosition(13);
        waitUntil("the last row", () -> list.findViewHolderForAdapterPosition(13) != null);
        assertEquals("服务收入1", ((TextView) list.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tv_tra_name)).getText().toString());
    }
}
