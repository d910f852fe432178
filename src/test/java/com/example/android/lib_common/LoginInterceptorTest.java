/*
 * Tests LoginInterceptor on ARouter navigation. With a saved token, a guarded route starts its
 * screen. Without one, only the listed open routes continue, and any other route starts the login
 * screen and interrupts its navigation. The second test calls process directly with a Recorder
 * callback to see which way each postcard went, and it reads started activities from the
 * application's shadow.
 */
package com.example.android.lib_common;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.router.LoginInterceptor;
import com.example.android.lib_common.router.RouterPaths;
import com.example.app.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A2: the login gate on ARouter's routes.
 */
public class LoginInterceptorTest extends AppTest {

    @Test
    public void withTokenAnyRoutePasses() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance().setUserToken("token-1");

        // Navigation runs through the interceptors off the calling thread, so the start is awaited
        // rather than read at once.
        ARouter.getInstance().build(RouterPaths.myEmploymentActivity).navigation(app);

        // A one-slot array lets the waiting lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        waitUntil("the routed screen to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.example.module_job.view.activity.MyEmploymentActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void withoutTokenOnlyOpenRoutesPass() {
        Application app = RuntimeEnvironment.getApplication();
        LoginInterceptor interceptor = new LoginInterceptor();
        interceptor.init(app);

        String[] open = {RouterPaths.mainActivity, RouterPaths.secondActivity, RouterPaths.loginActivity,
                RouterPaths.selectCityActivity};
        for (String path : open) {
            Recorder callback = new Recorder();
            // The group is the first path segment: "/a/b".split("/") gives ["", "a", "b"], so
            // index 1 is "a".
            interceptor.process(new Postcard(path, path.split("/")[1]), callback);
            // The path is the failure message, and each open route must continue exactly once.
            assertEquals(path, 1, callback.continued.size());
        }

        // any other route: the login screen opens in its place
        ARouter.getInstance().build(RouterPaths.resumeActivity).navigation(app);
        Intent[] next = new Intent[1];
        waitUntil("the login screen to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.example.module_login.view.LoginActivity", next[0].getComponent().getClassName());
        // After idling no second screen starts, so the gate opens the login screen just once.
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // and its navigation is stopped at once rather than left to ARouter's timeout
        Recorder gated = new Recorder();
        interceptor.process(new Postcard(RouterPaths.resumeActivity, RouterPaths.resumeActivity.split("/")[1]), gated);
        assertEquals(1, gated.interrupted.size());
    }

    /**
     * Records each onContinue and onInterrupt call so a test can count them.
     */
    private static class Recorder implements InterceptorCallback {
        final List<Postcard> continued = new ArrayList<>();
        final List<Throwable> interrupted = new ArrayList<>();

        @Override
        public void onContinue(Postcard postcard) {
            continued.add(postcard);
        }

        @Override
        public void onInterrupt(Throwable exception) {
            interrupted.add(exception);
        }
    }
}
