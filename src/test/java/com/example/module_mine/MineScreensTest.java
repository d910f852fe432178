/*
 * Checks several screens of the mine module one by one, each built directly with Robolectric:
 * settings, feedback, user info with logout and the phone row, updating the phone through the
 * captcha, and social account binding. Each test drives the views, then reads the latest toast, a
 * dialog fragment found by its tag, the next started screen, or values kept in UserPrefs. Several
 * tests call idle() between taps so that posted work, including click debouncing, has run.
 */
package com.example.module_mine;

import android.widget.EditText;
import android.widget.TextView;

import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.view.activity.AboutAppActivity;
import com.example.module_mine.view.activity.FeedBackActivity;
import com.example.module_mine.view.activity.ManageSocialNumberActivity;
import com.example.module_mine.view.activity.SafeCodeActivity;
import com.example.module_mine.view.activity.SafetyVerificationActivity;
import com.example.module_mine.view.activity.SetActivity;
import com.example.module_mine.view.activity.UpdatePhoneActivity;
import com.example.module_mine.view.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * M13: settings, about, feedback, user info (logout, phone), update phone (captcha), social accounts.
 */
public class MineScreensTest extends MineTestBase {

    @Test
    public void settingsShowVersionClearCacheAndOpenAbout() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The version label is only required to begin with "V", whatever follows.
        assertTrue(((TextView) set.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        set.findViewById(R.id.ll_clear_cache).performClick();
        idle();
        String toast = ShadowToast.getTextOfLatestToast();
        // Either toast is accepted, since which one appears depends on whether there was a cache
        // to clear.
        assertTrue(toast, "清除成功".equals(toast) || "当前无缓存".equals(toast));
        set.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutAppActivity.class.getName(), nextStarted());
        set.findViewById(R.id.ll_check_version).performClick();
        idle();
        // Checking for a version starts a dialog fragment tagged "UpdateVersionDialog".
        assertNotNull(set.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog"));
    }

    @Test
    public void feedbackCountsWhatIsTyped() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("希望增加课程");
        // The counter counts characters, not bytes: the six characters typed give "6/200".
        assertEquals("6/200", ((TextView) feedback.findViewById(R.id.tv_et_length)).getText().toString());
        assertTrue(feedback.findViewById(R.id.bt_submit).isEnabled());
    }

    @Test
    public void logoutClearsTheLogin() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The phone is masked by keeping its first three and last four digits.
        assertEquals("138****0000", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        info.findViewById(R.id.ll_out_login).performClick();
        idle();
        // Logout asks for confirmation with a dialog tagged "UserInfoActivity", confirmed on the
        // next line through the activity's callback.
        assertNotNull(info.getSupportFragmentManager().findFragmentByTag("UserInfoActivity"));
        ((PromptDialog.DefineCallback) info).onDefine();
        // A null token is compared as "", so the check passes whether logout cleared the token to
        // null or to an empty string.
        assertEquals("", UserPrefs.getInstance().getUserToken() == null ? "" : UserPrefs.getInstance().getUserToken());
    }

    @Test
    public void phoneUpdatePassesThroughTheCaptcha() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_phone).performClick();
        // The phone row starts SafetyVerificationActivity; this test only checks that the screen
        // can be built from that intent.
        SafetyVerificationActivity verification = Robolectric.buildActivity(SafetyVerificationActivity.class, nextStartedIntent()).setup().get();
        assertNotNull(verification);

        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) update.findViewById(R.id.et_login_phone)).setText("1234");
        // A four-digit number is refused with a toast before any code is requested.
        update.findViewById(R.id.tv_code_time).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        idle(); // ButterKnife takes clicks again once its debounce runnable has run
        ((EditText) update.findViewById(R.id.et_login_phone)).setText("13700001111");
        // With an 11-digit number the tap starts the captcha; the login button is disabled at once
        // and enabled only when the captcha passes.
        update.findViewById(R.id.tv_code_time).performClick();
        assertFalse(update.findViewById(R.id.bt_login).isEnabled());
        waitUntil("the captcha", () -> update.findViewById(R.id.bt_login).isEnabled());
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        update.findViewById(R.id.bt_login).performClick();
        // Tapping login with no code entered is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) update.findViewById(R.id.et_login_code)).setText("123456");
        update.findViewById(R.id.bt_login).performClick();
        // Once a code is entered, the screen finishes and starts UserInfoActivity.
        assertTrue(update.isFinishing());
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
    }

    @Test
    public void socialAccountWithoutWeChat() {
        // The bind flag is cleared first so the screen shows the account as not bound.
        UserPrefs.getInstance().setBindWx(false);
        ManageSocialNumberActivity social = Robolectric.buildActivity(ManageSocialNumberActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) social.findViewById(R.id.tv_wx_bind)).getText().toString());
        ((android.widget.CompoundButton) social.findViewById(R.id.switch_wx)).setChecked(true);
        idle();
        // Switching on shows a toast instead of binding, and the flag in UserPrefs stays false.
        assertEquals("未安装微信，请使用手机登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getInstance().isBindWx());
    }
}
