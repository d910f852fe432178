/*
 * Walks the login flows from app start: one-tap login, phone and SMS code login, WeChat login with
 * phone binding, and the server's refusals. The phone that one-tap reports comes from the system
 * property named by JVerificationInterface.PHONE_PROPERTY; when it is unset, one-tap fails and the
 * phone login opens. Helpers chain screens: nextStarted takes the next started intent, open builds
 * the screen it names, and click, type and toast act and wait. Outcomes are checked against the
 * backend's token map and UserPrefs.
 */
package com.example.module_login;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.module_main.view.MainActivity;
import com.example.android.view.SplashActivity;
import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.backend.LoginRoutes;
import com.example.module_job.view.activity.FirstEntryActivity;
import com.example.module_login.view.LoginActivity;
import com.example.module_login.view.LoginBIndActivity;
import com.example.module_login.view.LoginPhoneActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1-L5: one-tap login through the JVerification stand-in, the phone/SMS login, WeChat login and
 * binding, and the server's error answers, as a new or a known user would meet them.
 */
public class LoginTest extends AppTest {

    /**
     * Runs before each test so the login screen's permission requests are already granted.
     */
    @Before
    public void permissionsGranted() {
        // the user allowed what the login screen asks for (phone, storage, camera)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void noSim() {
        // Clearing after each test keeps one test's one-tap phone from reaching the next.
        System.clearProperty(JVerificationInterface.PHONE_PROPERTY);
    }

    static String newPhone() {
        // Builds "139" plus the last eight digits of nanoTime, zero-padded: nanoTime 5012345678
        // gives 12345678, so the phone is "13912345678". Each test therefore gets a phone no
        // earlier test used.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** The app from its start: splash, main, and (without a token) the login screen it opens. */
    public static ActivityController<MainActivity> startApp() {
        // The splash is built only for its side effect of starting MainActivity after a delay.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper forward two seconds so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // MainActivity is built from the intent the splash started, so its extras reach the
        // screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        idle();
        return main;
    }

    /** The next screen the app started; the system's permission dialogs (no component) are passed over. */
    public static Intent nextStarted(Class<?> expected) {
        // One-slot array because the lambda cannot assign a local. Each poll removes one intent
        // from the queue, so intents without a component are used up and skipped.
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        // The started class must be the expected one; the first screen with a component decides
        // the result.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Builds the expected screen from the intent the app really started, so its extras reach it.
     */
    public static <T extends android.app.Activity> T open(Class<T> expected) {
        T activity = Robolectric.buildActivity(expected, nextStarted(expected)).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks, then idles so the click's effects have run before the caller checks them.
     */
    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the latest toast has exactly this text; an earlier different toast does not
     * count.
     */
    public static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends the code, reads it where the SMS gateway keeps it, and enters it. */
    static void enterCode(android.app.Activity screen, String phone) {
        // Requesting a code, waiting until the backend holds one for this phone, then typing that
        // same value.
        type(screen, R.id.et_login_phone, phone);
        click(screen, R.id.tv_code_time);
        waitUntil("the code", () -> LoginRoutes.smsCode(backend(), phone) != null);
        toast("已发送短信验证码，请注意查收");
        type(screen, R.id.et_login_code, LoginRoutes.smsCode(backend(), phone));
    }

    /** Taps the view showing the text on the one-tap page (the JVerification stand-in's dialog). */
    static void tapOnOneTapPage(String text) {
        // Matches collect across polls; the wait ends at the first poll that finds any.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        waitUntil("the one-tap page", () -> {
            android.app.Dialog page = ShadowDialog.getLatestDialog();
            // Looks only at the newest showing dialog and searches its whole view tree for the
            // text.
            if (page != null && page.isShowing()) page.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Clicks the first view carrying the text.
        found.get(0).performClick();
        idle();
    }

    @Test
    public void newUserWithoutSimLogsInByPhoneAndLandsOnFirstEntry() throws Exception {
        startApp();
        LoginActivity login = open(LoginActivity.class);
        saveScreen(login, "login");
        // No phone property is set here, so one-tap fails.
        click(login, R.id.tv_authentication_login);

        // no SIM: the one-tap stand-in answers 2016 and the phone login opens
        LoginPhoneActivity phoneLogin = open(LoginPhoneActivity.class);
        String phone = newPhone();
        enterCode(phoneLogin, phone);
        // The button's countdown text shows the resend timer started after sending.
        waitUntil("the countdown", () -> ((TextView) phoneLogin.findViewById(R.id.tv_code_time)).getText().toString().endsWith("秒后重新获取"));
        saveScreen(phoneLogin, "login_phone");
        click(phoneLogin, R.id.bt_login);

        open(FirstEntryActivity.class);
        // The token map links each issued token to its phone, so this proves the login was for
        // this phone.
        assertEquals(phone, backend().tokens.get(UserPrefs.getInstance().getUserToken()));
        assertTrue(UserPrefs.getInstance().isNewUser());
        assertTrue(phoneLogin.isFinishing());
        // After a successful login the backend no longer holds the code.
        assertNull("the code is used up", LoginRoutes.smsCode(backend(), phone));
    }

    @Test
    public void oneTapLogsInAndAKnownUserLandsOnMainWithItsTabAndPage() {
        String phone = newPhone();
        // Setting the property lets one-tap report this phone.
        System.setProperty(JVerificationInterface.PHONE_PROPERTY, phone);
        ActivityController<MainActivity> main = startApp();
        click(open(LoginActivity.class), R.id.tv_authentication_login);
        tapOnOneTapPage("本机号码一键登录");
        open(FirstEntryActivity.class);
        // her survey chose 育儿嫂 (work type 5), then she logged out
        JobRoutes.auntOf(backend(), phone).addProperty("work_type", 5);
        // Clearing the prefs stands for logging out; the record keeps its work type.
        UserPrefs.getInstance().clearUserPrefs();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_authentication_login);
        tapOnOneTapPage("本机号码一键登录");
        Intent intent = nextStarted(MainActivity.class);
        // A known user is sent to main with extras model 1 and page 5.
        assertEquals(1, intent.getIntExtra("model", 0));
        assertEquals(5, intent.getIntExtra("page", 0));
        // The second login is not a new user.
        assertFalse(UserPrefs.getInstance().isNewUser());
        assertEquals(phone, backend().tokens.get(UserPrefs.getInstance().getUserToken()));

        // main is single-task: the running one gets the intent and its job tab turns to the page
        main.newIntent(intent);
        idle();
        // The running main's job pager ends at item 1.
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.vp_job)).getCurrentItem());
    }

    @Test
    public void wechatLoginWithoutWechatInstalledPointsToPhoneLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_wx_login);
        // Without WeChat installed, the login screen only toasts and stays open.
        toast("未安装微信，请使用手机登录");
        assertFalse(login.isFinishing());
    }

    /**
     * Builds WeChat user info from the openid, so each test's openid gives a distinct WeChat user.
     */
    private static WxUserInfo wxUser(String openid) {
        return new WxUserInfo(openid, "阿姨" + openid, "广东", "深圳", "CN", "", new JSONArray(), "u" + openid, 2);
    }

    /** A WeChat login as WXEntryActivity delivers it ("getWXUserInfo"). */
    private static void wechat(LoginActivity login, String openid) {
        // Calls the screen's event handler directly with the event name and user info.
        login.onWxUserInfo(new EventMessage("getWXUserInfo", wxUser(openid)));
        idle();
    }

    @Test
    public void wechatUserWithoutPhoneBindsThroughOneTapThenLogsInDirectly() {
        String phone = newPhone();
        String openid = "wx" + phone;
        System.setProperty(JVerificationInterface.PHONE_PROPERTY, phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 10801: one-tap again in its binding wording; the fast login carries the WeChat ids
        wechat(login, openid);
        // A WeChat user without a phone is asked to bind one, and the one-tap page shows its bind
        // wording.
        toast("请绑定手机号");
        tapOnOneTapPage("本机号码一键绑定");
        open(FirstEntryActivity.class);
        assertEquals(phone, backend().tokens.get(UserPrefs.getInstance().getUserToken()));

        UserPrefs.getInstance().clearUserPrefs();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same openid is now bound, so the login goes straight to main with no one-tap step.
        wechat(again, openid);
        nextStarted(MainActivity.class);
        assertEquals(phone, backend().tokens.get(UserPrefs.getInstance().getUserToken()));
    }

    @Test
    public void phoneBoundToAnotherWechatOpensTheBindScreen() {
        String phone = newPhone();
        System.setProperty(JVerificationInterface.PHONE_PROPERTY, phone);
        // The first WeChat account binds this SIM's phone.
        wechat(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wxA" + phone);
        tapOnOneTapPage("本机号码一键绑定");
        open(FirstEntryActivity.class);

        // another WeChat account on the same SIM: 40820, the bind screen opens
        wechat(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wxB" + phone);
        tapOnOneTapPage("本机号码一键绑定");
        toast("该手机号已绑定其他微信");
        LoginBIndActivity bind = open(LoginBIndActivity.class);
        String other = newPhone();
        // Binding by SMS code to a fresh phone logs in as that phone, as the token check shows.
        enterCode(bind, other);
        click(bind, R.id.bt_bind);
        open(FirstEntryActivity.class);
        assertEquals(other, backend().tokens.get(UserPrefs.getInstance().getUserToken()));
    }

    @Test
    public void oneTapPageOffersAnotherPhone() {
        System.setProperty(JVerificationInterface.PHONE_PROPERTY, newPhone());
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_authentication_login);
        // The other-phone option on the one-tap page opens the phone login screen.
        tapOnOneTapPage("其它手机号登录");
        open(LoginPhoneActivity.class);
    }

    @Test
    public void fastLoginForAPhoneNotVerifiedIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The success callback is called with a phone one-tap never verified, so the backend
        // refuses it. No token is stored and the screen stays open.
        login.onJgVerifySuccess(new com.google.gson.Gson().fromJson("{\"phone\":\"" + newPhone() + "\"}", com.example.android.lib_common.model.ResumeOrder.class));
        toast("认证失败，请使用其它方式登录");
        assertTrue(UserPrefs.getInstance().getUserToken().isEmpty());
        assertFalse(login.isFinishing());
    }
}
