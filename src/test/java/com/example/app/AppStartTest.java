package com.example.app;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.example.android.MyApplication;
import com.example.android.R;
import com.example.android.lib_common.base.AppConfig;
import com.example.android.module_main.view.MainActivity;
import com.example.android.view.SplashActivity;
import com.example.module_job.view.fragment.JobFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1: the app starts from its manifest, shows the splash and after two seconds routes to the main
 * screen.
 */
public class AppStartTest extends AppTest {

    @Test
    public void startShowsSplashThenRoutesToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // MyApplication's AppConfig.init pointed the network client at the backend stand-in
        assertEquals(backend().url(), AppConfig.baseUrl);
        // the last call of BaseApplication.onCreate (JPush init) ran: the install has a registration id
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // activity_splash fills the base layout; the toolbar is hidden
        assertEquals(1, ((LinearLayout) splash.findViewById(R.id.view_base)).getChildCount());
        assertEquals(View.GONE, splash.findViewById(R.id.toolbar_title).getVisibility());
        saveScreen(splash, "splash");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        MainActivity main = follow(MainActivity.class);
        assertTrue(splash.isFinishing());
        // the job tab is shown first
        assertTrue(main.getVisibleFragment() instanceof JobFragment);
        saveScreen(main, "main");
    }
}
