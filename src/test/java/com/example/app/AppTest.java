package com.example.app;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.backend.MockBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The harness every test runs in: the backend stand-in on loopback, the app created from its
 * manifest, and helpers that let the main looper run while the backend answers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /** Bounded wait for anything the app does off the main thread (HTTP, ARouter's interceptors). */
    protected static final long WAIT_MS = 10_000;

    @BeforeClass
    public static void startBackend() throws Exception {
        MockBackend backend = MockBackend.start(Integer.getInteger("backend.port", 18080));
        System.setProperty("BASE_URL", backend.url());
    }

    /** As a test device with animations off: an endless animator would keep the looper busy forever. */
    @Before
    public void animationsOff() {
        ValueAnimator.setDurationScale(0f);
    }

    /**
     * The native graphics runtime looks up its java.nio classes once, on the first thread that needs
     * them; done here on the main thread, a picture decoded on a worker thread as the JVM ends can't
     * abort the process.
     */
    @Before
    public void graphicsReady() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /**
     * A device starts each run in a new process; the JVM keeps ARouter's statics (the application
     * of its first init, its main-thread handler, the interceptors) from test to test: init it
     * afresh on this test's application.
     */
    @Before
    public void aRouterOnThisApp() throws Exception {
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
    }

    private static void setStatic(String className, String name, Object value) throws Exception {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static MockBackend backend() {
        return MockBackend.get();
    }

    /**
     * Logs a new user in as the login screen leaves it: the backend knows the token, the app keeps it
     * in UserPrefs. The user is the prefix and eight digits of the clock.
     */
    protected static String logIn(String prefix) {
        String user = prefix + String.format("%08d", System.nanoTime() % 100000000L);
        String token = java.util.UUID.randomUUID().toString();
        backend().tokens.put(token, user);
        com.example.android.lib_common.base.UserPrefs.getInstance().setUserToken(token);
        return user;
    }

    /** Runs what the main looper has due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds; fails after WAIT_MS. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, created and resumed as the system would; fails if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next[0]).setup();
        idle();
        return controller.get();
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    protected static File saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
