/*
 * Tests PushCommonReceiver by delivering JPush broadcasts straight to it and checking what
 * follows: the stored registration id, the saved token, the next started activity and the messages
 * posted on the app's EventBus. Before each test an Events subscriber is registered and ARouter's
 * static context is pointed at the current application. After each test the subscriber is removed
 * so it stops collecting.
 */
package com.example.android.lib_common;

import android.app.Application;
import android.content.Intent;

import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.push.PushCommonReceiver;
import com.example.app.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A7: the push receiver keeps the registration id; a pushed 40808 (logged in elsewhere) clears the
 * login, opens the main screen and asks for a new login; an opened notification opens the main screen.
 */
public class PushTest extends AppTest {

    /**
     * Class name of the main screen, compared with the component of each started intent.
     */
    private static final String MAIN = "com.example.android.module_main.view.MainActivity";

    public static class Events {
        /**
         * Copy-on-write so waitUntil can read the list while events are being added to it.
         */
        final List<String> keys = new CopyOnWriteArrayList<>();

        /**
         * Delivered on the main thread; records each event's message key, such as retryLogin.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
        public void onEvent(EventMessage event) {
            keys.add(event.getMessage());
        }
    }

    private final Events events = new Events();
    private Application app;

    @Before
    public void listen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(events);
        // a device has one Application, the one ARouter was started with; each test here gets a new
        // one, so ARouter's navigation without a context is pointed at this test's application
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is private and static, so it is opened first and then written with a null
        // instance.
        context.setAccessible(true);
        context.set(null, app);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void registrationIdIsSaved() {
        // Runs pending main-thread work so the startup registration is stored before the first
        // check.
        idle();
        // JPush registered this install when the app started and told the receiver
        assertEquals(JPushInterface.getRegistrationID(app), UserPrefs.getInstance().getPushRegistrationId());

        // A later registration broadcast overwrites the stored id.
        push(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970aa2b3c4d5e"));
        assertEquals("1a0018970aa2b3c4d5e", UserPrefs.getInstance().getPushRegistrationId());
    }

    @Test
    public void loggedInElsewhereClearsLoginOpensMainAndAsksToLogIn() {
        UserPrefs.getInstance().setUserToken("token-of-this-device");
        // A custom message whose extra JSON carries errcode 40808.
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的账号在其它设备登录")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"errcode\":40808}"));

        // Cleared may mean null or empty, so both pass.
        assertTrue(UserPrefs.getInstance().getUserToken() == null || UserPrefs.getInstance().getUserToken().isEmpty());
        Intent[] next = new Intent[1];
        waitUntil("the main screen to open", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MAIN, next[0].getComponent().getClassName());
        // The re-login request arrives as an EventBus message with the key retryLogin.
        waitUntil("the re-login request", () -> events.keys.contains("retryLogin"));
    }

    @Test
    public void otherCustomMessagesKeepLogin() throws Exception {
        UserPrefs.getInstance().setUserToken("token-kept");
        // One message has errcode 0 and one has text but no extra; neither may log the user out.
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"errcode\":0}"));
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        // A short real-time pause and an idle give any delayed reaction its chance before the
        // checks that nothing happened.
        Thread.sleep(200);
        idle();
        assertEquals("token-kept", UserPrefs.getInstance().getUserToken());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(events.keys.contains("retryLogin"));
    }

    @Test
    public void openedNotificationOpensMain() {
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新课程")
                .putExtra(JPushInterface.EXTRA_ALERT, "育婴师课程上线了")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1}"));
        Intent[] next = new Intent[1];
        waitUntil("the main screen to open", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MAIN, next[0].getComponent().getClassName());
        // The notification's title and alert travel to the main screen as the title and content
        // extras.
        assertEquals("新课程", next[0].getStringExtra("title"));
        assertEquals("育婴师课程上线了", next[0].getStringExtra("content"));
    }

    /** Delivers a JPush broadcast to the app's receiver, as the push service does. */
    private void push(Intent intent) {
        // Naming the receiver class makes the broadcast explicit, and idle delivers it before the
        // method returns.
        app.sendBroadcast(intent.setClassName(app, PushCommonReceiver.class.getName()));
        idle();
    }
}
