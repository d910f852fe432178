/*
 * Drives the wallet bank-card screens under Robolectric and checks both what the screens show and
 * the wallet JSON that wallet() reads from the backend. Each test builds a screen, fills its
 * EditText fields through type(), clicks, and continues on the screen that was started next, so
 * steps must run in the order a user would take them. The main test walks from the empty card list
 * through setting the pay password, the card number, the holder's details and the SMS code back to
 * a list of one card, then unbinds it with a wrong and then the right password. The other tests
 * cover the consecutive-digit password rule, the masked card number, a wrong SMS code, and reading
 * the number from a photo returned by the Matisse picker.
 */
package com.example.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.backend.MineRoutes;
import com.example.module_mine.view.activity.wallet.AddBankCaActivity;
import com.example.module_mine.view.activity.wallet.BankActivity;
import com.example.module_mine.view.activity.wallet.SetPwdActivity;
import com.example.module_mine.view.activity.wallet.UnBindBankActivity;
import com.example.module_mine.view.activity.wallet.VerBankCardActivity;
import com.example.module_mine.view.activity.wallet.VerBankPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M5, M6 and M7 (set): the pay password is set, a card is bound through the card number, captcha
 * and SMS steps and listed; then unbound with the password (a wrong one offers "forgot password").
 */
public class BankCardTest extends MineTestBase {

    /**
     * Replaces the field's text, which fires its TextWatchers, then calls idle() so that work the
     * screen queued in reaction has run before the test asserts.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Returns the card list only once its adapter holds exactly count rows; the null check is
     * needed because the adapter may be attached only after the list has loaded.
     */
    private RecyclerView cards(BankActivity bank, int count) {
        RecyclerView list = bank.findViewById(R.id.rv_bank);
        waitUntil(count + " cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void cardIsBoundListedAndUnbound() {
        // setup() takes the activity through create, start and resume, so its card list load
        // begins here.
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Waiting for zero cards first means the later wait for one card can only be met by the
        // card this test binds.
        cards(bank, 0);
        bank.findViewById(R.id.tv_right).performClick();

        // no pay password yet: it is set first (6 digits, twice)
        SetPwdActivity setPwd = follow(SetPwdActivity.class);
        // The first entry of six digits; the 300 ms advance gives the screen time to clear the
        // field for the confirmation entry, which the empty-text assertion checks.
        type(setPwd, R.id.et_pwd, "258013");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("", ((EditText) setPwd.findViewById(R.id.et_pwd)).getText().toString());
        // The same six digits entered again confirm the password, after which the add-card screen
        // follows.
        type(setPwd, R.id.et_pwd, "258013");

        AddBankCaActivity add = follow(AddBankCaActivity.class);
        // Sixteen digits typed in groups of four with spaces; the add button must already be
        // enabled for this input.
        type(add, R.id.et_add_card, "6222 0200 0000 1234");
        assertTrue(add.findViewById(R.id.bt_add).isEnabled());
        add.findViewById(R.id.bt_add).performClick();

        VerBankCardActivity verCard = follow(VerBankCardActivity.class);
        // The add button is expected to be enabled only after the name, the 18-character ID number
        // and the 11-digit phone are all filled.
        type(verCard, R.id.et_person_name, "王芳");
        type(verCard, R.id.et_person_id, "110101199001011234");
        type(verCard, R.id.et_person_phone, "13900001111");
        assertTrue(verCard.findViewById(R.id.bt_add).isEnabled());
        verCard.findViewById(R.id.bt_add).performClick();

        VerBankPhoneActivity verPhone = follow(VerBankPhoneActivity.class);
        verPhone.findViewById(R.id.tv_get_code).performClick();
        // The code is generated by the backend and read back through MineRoutes.sentCode, keyed by
        // the phone number; the wait is needed because sending happens asynchronously after the
        // tap.
        waitUntil("the SMS code", () -> MineRoutes.sentCode(backend(), "13900001111") != null);
        type(verPhone, R.id.et_phone_code, MineRoutes.sentCode(backend(), "13900001111"));
        verPhone.findViewById(R.id.bt_add).performClick();
        // The phone screen finishing is the sign that the code was accepted and the card bound.
        waitUntil("the phone verified", verPhone::isFinishing);

        // "refreshBank" reloads the list: the card is there, and the password is the one set
        RecyclerView list = cards(bank, 1);
        // The password is checked as the exact six digits typed twice above, and the wallet holds
        // one card.
        JsonObject w = wallet();
        assertEquals("258013", w.get("password").getAsString());
        assertEquals(1, w.getAsJsonArray("cards").size());

        // unbind: the row's unbind button, the confirm dialog, then the password
        waitUntil("the card row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bank_unBand).performClick();
        idle();
        // The confirm dialog is shown under the tag "BankActivity"; the next line calls the
        // activity's confirm callback as the dialog's confirm button would.
        assertNotNull(bank.getSupportFragmentManager().findFragmentByTag("BankActivity"));
        ((PromptDialog.DefineCallback) bank).onDefine();
        UnBindBankActivity unbind = follow(UnBindBankActivity.class);
        // A wrong six-digit password brings up a dialog tagged "UnBindBankActivity", while the
        // screen stays open and the card stays in the wallet.
        type(unbind, R.id.et_pwd, "111111");
        waitUntil("the refusal", () -> unbind.getSupportFragmentManager().findFragmentByTag("UnBindBankActivity") != null);
        assertFalse(unbind.isFinishing());
        assertEquals(1, wallet().getAsJsonArray("cards").size());
        ((EditText) unbind.findViewById(R.id.et_pwd)).setText("");
        // The field is emptied first, as a user would, so the correct password arrives as a fresh
        // six-digit entry.
        type(unbind, R.id.et_pwd, "258013");
        waitUntil("the unbind", unbind::isFinishing);
        // A successful unbind finishes the screen with RESULT_OK for the list that started it, and
        // the wallet's card array is empty.
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        assertEquals(0, wallet().getAsJsonArray("cards").size());
    }

    @Test
    public void consecutivePasswordIsRefused() {
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        // Six digits that each rise by one (1, 2, 3, 4, 5, 6) are refused at once with a toast.
        type(setPwd, R.id.et_pwd, "123456");
        assertEquals("密码不能是连续数字", ShadowToast.getTextOfLatestToast());
        // Clearing the field first means the next entry is judged on its own and not appended to
        // the refused one.
        type(setPwd, R.id.et_pwd, "");
        type(setPwd, R.id.et_pwd, "12345");
        // fewer than 6 digits: nothing happens yet
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shortCardNumberShowsItsLastFourDigits() {
        // A pay password is put in the wallet beforehand, as the full binding flow would leave it.
        wallet().addProperty("password", "258013");
        AddBankCaActivity add = Robolectric.buildActivity(AddBankCaActivity.class).setup().get();
        // Fourteen digits, 62220200005678; the next screen still shows three masked groups
        // followed by the last four digits, 5678, separated by two spaces.
        type(add, R.id.et_add_card, "6222 0200 0056 78");
        add.findViewById(R.id.bt_add).performClick();
        VerBankCardActivity verCard = follow(VerBankCardActivity.class);
        assertEquals("****  ****  ****  5678", ((android.widget.TextView) verCard.findViewById(R.id.tv_cert_num)).getText().toString());
    }

    @Test
    public void wrongSmsCodeKeepsTheCardUnbound() {
        wallet().addProperty("password", "258013");
        // The card screen is started directly with the cardNum and bankName extras the add screen
        // would pass, skipping the steps before it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerBankCardActivity.class)
                .putExtra("cardNum", "6222020000005678").putExtra("bankName", "中国银联");
        VerBankCardActivity verCard = Robolectric.buildActivity(VerBankCardActivity.class, intent).setup().get();
        type(verCard, R.id.et_person_name, "王芳");
        type(verCard, R.id.et_person_id, "110101199001011234");
        type(verCard, R.id.et_person_phone, "13900002222");
        verCard.findViewById(R.id.bt_add).performClick();
        VerBankPhoneActivity verPhone = follow(VerBankPhoneActivity.class);
        verPhone.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the SMS code", () -> MineRoutes.sentCode(backend(), "13900002222") != null);
        // Picks a code sure to differ from the one sent: "000001" if the backend sent "000000",
        // otherwise "000000".
        String wrong = MineRoutes.sentCode(backend(), "13900002222").equals("000000") ? "000001" : "000000";
        type(verPhone, R.id.et_phone_code, wrong);
        verPhone.findViewById(R.id.bt_add).performClick();
        // A wrong code gives a toast, leaves the phone screen open and binds nothing.
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verPhone.isFinishing());
        assertEquals(0, wallet().getAsJsonArray("cards").size());
    }

    /** A photo of a card: its printed fields as text lines after the picture, as the OCR stand-in reads them. */
    private static java.io.File cardPhoto(String text) throws Exception {
        // A 16 by 10 ARGB bitmap is written as a PNG, and the card's text lines are appended in
        // UTF-8 after a newline, so the file holds a valid image followed by key=value lines.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(16, 10, android.graphics.Bitmap.Config.ARGB_8888);
        // The file is created in the system temporary directory under a unique name with the .png
        // suffix.
        java.io.File file = java.io.File.createTempFile("card", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.write(("\n" + text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void cardNumberIsReadFromItsPhoto() throws Exception {
        wallet().addProperty("password", "258013");
        // Camera and storage permissions are granted up front so the camera tap is not held back
        // by a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddBankCaActivity add = Robolectric.buildActivity(AddBankCaActivity.class).setup().get();
        add.findViewById(R.id.iv_camera).performClick();
        idle();
        // The tap must start the Matisse picker, and only once: the assertion after it checks that
        // no second start is queued.
        Intent picker = nextStartedIntent();
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.getComponent().getClassName());
        assertNull("one picker per tap", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Three key=value lines give the card number with spaces, the bank name and the card type.
        java.io.File photo = cardPhoto("银行卡号=6222 0200 0000 5678\n银行名称=中国银联\n卡类型=借记卡\n");
        // The result carries the photo both as a Uri list and as a path list, under the two
        // Matisse extras the picker fills.
        Intent picked = new Intent()
                .putParcelableArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(android.net.Uri.fromFile(photo))))
                .putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath())));
        // Delivers the picker's result to the add screen as if the user had chosen the photo and
        // the picker returned RESULT_OK.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        EditText number = add.findViewById(R.id.et_add_card);
        // Spaces are stripped before comparing, so the check holds whether or not the field shows
        // the number grouped.
        waitUntil("the number read", () -> number.getText().toString().replace(" ", "").equals("6222020000005678"));
        assertTrue(add.findViewById(R.id.bt_add).isEnabled());
        add.findViewById(R.id.bt_add).performClick();
        // With the number filled from the photo, the add button leads on to the card verification
        // screen.
        assertEquals(VerBankCardActivity.class.getName(), nextStarted());
    }
}
