/*
 * Drives the pay-password screens under Robolectric through three cases: a change after the old
 * password is checked, a recovery through ID card and SMS code, and an ID card that doesn't match
 * the bound card. Each test first seeds a bound card with a known password. It then clicks from
 * screen to screen and waits on the main looper for a toast, an emptied field or a finishing
 * activity. Finally it reads the stored password back from the wallet record. The helpers type
 * into the et_pwd field of whichever activity they are given.
 */
package com.example.module_mine;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.example.backend.MineRoutes;
import com.example.module_mine.view.activity.wallet.FindPwdActivity;
import com.example.module_mine.view.activity.wallet.SetWithDrawActivity;
import com.example.module_mine.view.activity.wallet.UpdatePwdActivity;
import com.example.module_mine.view.activity.wallet.VerBankPhoneActivity;
import com.example.module_mine.view.activity.wallet.VerPwdIdCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * M7: the pay password is changed (old one checked) and found again (ID card, SMS, new password).
 */
public class PayPasswordTest extends MineTestBase {

    /**
     * Sets the whole text in one call, then idles so text watchers and posted main-thread work run
     * before the test checks anything.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(text);
        idle();
    }

    /**
     * Advances the main looper's clock by 300 ms so delayed tasks due in that window run. The
     * tests call it between a new password and its repeat entry.
     */
    private static void waitForClear() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Reads the "password" member of the wallet record kept by the test backend, not anything the
     * screen shows.
     */
    private String password() {
        return wallet().get("password").getAsString();
    }

    @Test
    public void passwordIsChanged() {
        boundCard("258013");
        SetWithDrawActivity settings = Robolectric.buildActivity(SetWithDrawActivity.class).setup().get();
        settings.findViewById(R.id.ll_update_pwd).performClick();
        UpdatePwdActivity update = follow(UpdatePwdActivity.class);

        // A wrong old password comes first, so the refusal path is covered before the real change.
        type(update, "111111");
        waitUntil("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) update.findViewById(R.id.et_pwd)).setText("");
        // The field was emptied by hand above, so this entry starts from nothing and the screen
        // sees the full six characters.
        type(update, "258013");
        // An emptied field is the sign that the old password passed and the screen now takes the
        // new one.
        waitUntil("the old password checked", () -> ((EditText) update.findViewById(R.id.et_pwd)).getText().length() == 0);
        type(update, "369258");
        waitForClear();
        // The repeat entry of the same value serves as confirmation; the screen finishing is what
        // marks the save as done.
        type(update, "369258");
        waitUntil("the new password saved", update::isFinishing);
        assertEquals("369258", password());
    }

    @Test
    public void passwordIsFoundAgain() {
        // The seeded password is not used on this route; it only gives the account a bound card to
        // recover against.
        boundCard("258013");
        SetWithDrawActivity settings = Robolectric.buildActivity(SetWithDrawActivity.class).setup().get();
        settings.findViewById(R.id.ll_find_pwd).performClick();
        VerPwdIdCardActivity idCard = follow(VerPwdIdCardActivity.class);
        ((EditText) idCard.findViewById(R.id.et_card)).setText("110101199001011234");
        // Lets the typed ID number reach the screen before the button reads it.
        idle();
        idCard.findViewById(R.id.bt_add).performClick();

        VerBankPhoneActivity verPhone = follow(VerBankPhoneActivity.class);
        verPhone.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the test backend for that phone number instead of being known in
        // advance, so the test waits until one was recorded.
        waitUntil("the SMS code", () -> MineRoutes.sentCode(backend(), "13900001111") != null);
        ((EditText) verPhone.findViewById(R.id.et_phone_code)).setText(MineRoutes.sentCode(backend(), "13900001111"));
        idle();
        verPhone.findViewById(R.id.bt_add).performClick();

        FindPwdActivity find = follow(FindPwdActivity.class);
        // As in the change test, the new password is entered twice with a pause between.
        type(find, "147036");
        waitForClear();
        type(find, "147036");
        waitUntil("the password saved", find::isFinishing);
        assertEquals("147036", password());
    }

    @Test
    public void unknownIdCardFindsNothing() {
        boundCard("258013");
        // Started directly, without the settings screen, since only the ID check is under test.
        VerPwdIdCardActivity idCard = Robolectric.buildActivity(VerPwdIdCardActivity.class).setup().get();
        ((EditText) idCard.findViewById(R.id.et_card)).setText("110101199001019999");
        idle();
        idCard.findViewById(R.id.bt_add).performClick();
        waitUntil("the refusal", () -> "身份证号与绑卡信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so the flow stops at the ID screen; null means the queue of
        // started intents is empty.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(idCard.isFinishing());
    }
}
