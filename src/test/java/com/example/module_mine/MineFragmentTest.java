/*
 * Opens the main screen, switches to its mine tab, and checks that each entry on the tab starts
 * the expected screen. Entries are kept as view-id and class-name pairs; screens from other
 * modules are named by strings. Starts queued before the clicks are drained first, so each click
 * is matched only with the start it caused.
 */
package com.example.module_mine;

import android.view.View;

import com.example.android.module_main.view.MainActivity;
import com.example.module_mine.view.activity.CardCouponActivity;
import com.example.module_mine.view.activity.EmptyPeriodActivity;
import com.example.module_mine.view.activity.FeedBackActivity;
import com.example.module_mine.view.activity.MessageActivity;
import com.example.module_mine.view.activity.OrderActivity;
import com.example.module_mine.view.activity.SetActivity;
import com.example.module_mine.view.activity.UserInfoActivity;
import com.example.module_mine.view.activity.wallet.DepositActivity;
import com.example.module_mine.view.activity.wallet.TraDetailActivity;
import com.example.module_mine.view.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * M1: the mine tab of the main screen; every entry opens its screen.
 */
public class MineFragmentTest extends MineTestBase {

    @Test
    public void everyEntryOpensItsScreen() {
        // setup() runs the main activity through create, start and resume before the tab is
        // chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.ll_home_mine).performClick();
        // The tab's views exist only once the mine tab is shown, so the test waits for one of them
        // before reading the header.
        waitUntil("the mine tab", () -> main.findViewById(R.id.ll_my_balance) != null);
        // the phone in the header is shown masked
        assertEquals("****", ((android.widget.TextView) main.findViewById(R.id.tv_user_phone)).getText().toString().substring(3, 7));

        // Several ids lead to the same screen, for example the balance row and the draw link both
        // to the wallet.
        Object[][] entries = {
                {R.id.rl_user_info, UserInfoActivity.class.getName()},
                {R.id.ll_my_balance, WalletActivity.class.getName()},
                {R.id.tv_go_draw, WalletActivity.class.getName()},
                {R.id.ll_my_deposit, DepositActivity.class.getName()},
                {R.id.tv_go_deposit, DepositActivity.class.getName()},
                {R.id.tv_go_bill, TraDetailActivity.class.getName()},
                {R.id.tv_go_coupon, CardCouponActivity.class.getName()},
                {R.id.ll_order, OrderActivity.class.getName()},
                {R.id.ll_gap_period, EmptyPeriodActivity.class.getName()},
                {R.id.ll_feed_back, FeedBackActivity.class.getName()},
                {R.id.ll_set, SetActivity.class.getName()},
                {R.id.iv_message, MessageActivity.class.getName()},
                {R.id.ll_go_job, "com.example.module_job.view.activity.GoHomeActivity"},
                {R.id.ll_go_study, "com.example.module_study.view.activity.GoStudyActivity"},
                {R.id.ll_job_work, "com.example.module_job.view.activity.MyEmploymentActivity"},
                {R.id.iv_take_photo, "com.example.module_job.view.activity.WorkPhotoListActivity"},
        };
        // Empties the queue of screens the main activity started by itself, so nextStarted() in
        // the loop returns the screen the click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        for (Object[] entry : entries) {
            View view = main.findViewById((Integer) entry[0]);
            view.performClick();
            // The assertion message is the id's resource entry name, so a failure names the entry
            // that opened the wrong screen.
            assertEquals(main.getResources().getResourceEntryName((Integer) entry[0]), entry[1], nextStarted());
        }
    }
}
