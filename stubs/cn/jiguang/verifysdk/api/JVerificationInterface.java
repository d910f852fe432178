// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login cannot be had here): a
// plain stand-in that answers as the carrier would for the SIM's phone number, taken from the JVM
// system property "jverify.phone". With a number, preLogin answers 7000 and loginAuth 6000 with a
// login token; the token is URL-safe Base64 (no padding) of "<phone>:<random nonce>", which the
// backend stand-in decodes as JIGUANG's token check would. Without a number it answers as a phone
// without a SIM: 2016 "当前网络环境不支持认证". No authorization page is shown; answers come on the
// main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JVerificationInterface {
    public static final String PHONE_PROPERTY = "jverify.phone";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
        if (debug) Log.d("JVerification", "init, phone " + System.getProperty(PHONE_PROPERTY));
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final String phone = System.getProperty(PHONE_PROPERTY);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    listener.onResult(2016, "当前网络环境不支持认证");
                } else {
                    listener.onResult(7000, "preLogin success");
                }
            }
        });
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        loginAuth(context, true, listener, null);
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final String phone = System.getProperty(PHONE_PROPERTY);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    listener.onResult(2016, "当前网络环境不支持认证", null);
                    return;
                }
                String token = Base64.encodeToString((phone + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                listener.onResult(6000, token, operator(phone));
            }
        });
    }

    /** Closes the authorization page; the plain stand-in never opens one. */
    public static void dismissLoginAuthActivity() {
    }

    /** The carrier of a mainland number by its prefix: CM (China Mobile), CU (Unicom), CT (Telecom). */
    private static String operator(String phone) {
        String p = phone.length() >= 3 ? phone.substring(0, 3) : phone;
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(p)) return "CU";
        if ("133 149 153 173 177 180 181 189 191 199".contains(p)) return "CT";
        return "CM";
    }
}
