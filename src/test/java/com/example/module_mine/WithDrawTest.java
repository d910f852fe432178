/*
 * Covers withdrawals from the wallet. withdrawScreen walks from the wallet to the withdraw screen
 * and the bank picker and back, then types the amount. enterPassword opens the password dialog,
 * finds it by tag and types into it. The tests check the withdraw button's enabled state against
 * the 123.45 balance, the refusal toast for a wrong password, and the balance the backend keeps
 * afterwards.
 */
package com.example.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.MineRoutes;
import com.example.module_mine.view.activity.wallet.BankWithDrawActivity;
import com.example.module_mine.view.activity.wallet.WalletActivity;
import com.example.module_mine.view.activity.wallet.WithDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M3: a withdrawal within the balance with the right password lowers it; one over the balance or
 * with a wrong password is refused.
 */
public class WithDrawTest extends MineTestBase {

    /** From the wallet to the withdraw screen with a card picked and the amount typed. */
    private WithDrawActivity withdrawScreen(String amount) {
        // Waiting for 123.45 means the helper is only usable after the test has credited 12345
        // hundredths.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil("the balance", () -> "123.45".equals(((android.widget.TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));
        wallet.findViewById(R.id.ll_withdraw).performClick();
        Intent start = nextStartedIntent();
        // Confirms the wallet row opens the withdraw screen before that screen is built from the
        // same intent.
        assertEquals(WithDrawActivity.class.getName(), start.getComponent().getClassName());
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, start).setup().get();
        idle();

        withdraw.findViewById(R.id.ll_choose_bank).performClick();
        Intent pick = nextStartedIntent();
        // Built from the intent the withdraw screen sent, so its result can be routed back below.
        BankWithDrawActivity banks = Robolectric.buildActivity(BankWithDrawActivity.class, pick).setup().get();
        RecyclerView list = banks.findViewById(R.id.rv_bank);
        // Exactly one card is expected, the one the test bound; the holder check ensures row 0 is
        // laid out before it is clicked.
        waitUntil("the bound card", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(banks.isFinishing());
        // Robolectric does not deliver results itself, so the picked card is handed to the
        // withdraw screen by hand.
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());

        ((EditText) withdraw.findViewById(R.id.et_with_draw)).setText(amount);
        // Lets the amount watcher update the button before the caller checks it.
        idle();
        return withdraw;
    }

    /**
     * The click opens a DialogFragment tagged "WithDrawDialog"; the lookup below searches the
     * dialog's own window, so the et_with_draw found there is the dialog's field, not the amount
     * field.
     */
    private void enterPassword(WithDrawActivity withdraw, String password) {
        withdraw.findViewById(R.id.bt_with_draw).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) withdraw.getSupportFragmentManager().findFragmentByTag("WithDrawDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_with_draw)).setText(password);
        // No confirm click follows, so the tests rely on the typed password alone to start the
        // request.
        idle();
    }

    @Test
    public void withdrawalWithinBalanceLowersIt() {
        MineRoutes.credit(backend(), user, 12345, "服务收入");
        boundCard("258013");
        WithDrawActivity withdraw = withdrawScreen("100.5");
        assertTrue(withdraw.findViewById(R.id.bt_with_draw).isEnabled());
        enterPassword(withdraw, "258013");
        waitUntil("the withdrawal", () -> withdraw.isFinishing());
        // 100.5 becomes 10050 hundredths, leaving 12345 - 10050 = 2295.
        assertEquals(12345 - 10050, balance());
    }

    @Test
    public void wrongPasswordIsRefused() {
        MineRoutes.credit(backend(), user, 12345, "服务收入");
        boundCard("258013");
        WithDrawActivity withdraw = withdrawScreen("10");
        enterPassword(withdraw, "111111");
        waitUntil("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // The refused request leaves all 12345 in place.
        assertEquals(12345, balance());
    }

    @Test
    public void amountOverBalanceCannotBeSent() {
        MineRoutes.credit(backend(), user, 12345, "服务收入");
        boundCard("258013");
        // 123.46 is one hundredth over the balance and disables the button; 123.45 equals the
        // balance and enables it, so the limit is inclusive.
        WithDrawActivity withdraw = withdrawScreen("123.46");
        assertFalse(withdraw.findViewById(R.id.bt_with_draw).isEnabled());
        ((EditText) withdraw.findViewById(R.id.et_with_draw)).setText("123.45");
        idle();
        assertTrue(withdraw.findViewById(R.id.bt_with_draw).isEnabled());
    }

    @Test
    public void amountMayStartWithADot() {
        MineRoutes.credit(backend(), user, 12345, "服务收入");
        boundCard("258013");
        WithDrawActivity withdraw = withdrawScreen(".");
        EditText amount = withdraw.findViewById(R.id.et_with_draw);
        // Decimal number input lets "." be typed as the first character.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, amount.getInputType());
        // The field then reads ".5", which counts as a valid amount.
        amount.append("5");
        idle();
        assertTrue(withdraw.findViewById(R.id.bt_with_draw).isEnabled());
        // No idle follows, so the button must turn off during setText itself.
        amount.setText("");
        assertFalse(withdraw.findViewById(R.id.bt_with_draw).isEnabled());
    }
}
