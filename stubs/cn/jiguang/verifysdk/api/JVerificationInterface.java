// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login cannot be had here): a
// plain stand-in that answers as the carrier would for the SIM's phone number, taken from the JVM
// system property "jverify.phone". With a number, preLogin answers 7000 and loginAuth shows the
// authorization page (a plain dialog holding the config's custom views and a login button); the
// button answers 6000 with a login token, URL-safe Base64 (no padding) of "<phone>:<random nonce>",
// which the backend stand-in decodes as JIGUANG's token check would. Without a number it answers as
// a phone without a SIM: 2016 "当前网络环境不支持认证". Answers come on the main thread.
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class JVerificationInterface {
    public static final String PHONE_PROPERTY = "jverify.phone";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static JVerifyUIConfig uiConfig;
    private static Dialog page;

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

    public static void loginAuth(final Context context, final boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final String phone = System.getProperty(PHONE_PROPERTY);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    listener.onResult(2016, "当前网络环境不支持认证", null);
                    return;
                }
                showPage(context, autoFinish, phone, listener);
            }
        });
    }

    /** The authorization page: the config's custom views, and the login button that answers 6000. */
    private static void showPage(Context context, final boolean autoFinish, final String phone, final VerifyListener listener) {
        RelativeLayout layout = new RelativeLayout(context);
        if (uiConfig != null) {
            for (final Map.Entry<View, JVerifyUIClickCallback> custom : uiConfig.customViews().entrySet()) {
                View view = custom.getKey();
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                // the callback runs on a tap of the view; listeners of the views inside it stay theirs
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom.getValue().onClicked(v.getContext(), v);
                    }
                });
                layout.addView(view);
            }
        }
        Button login = new Button(context);
        Object text = uiConfig == null ? null : uiConfig.setting("LogBtnText");
        login.setText(text == null ? "本机号码一键登录" : text.toString());
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = Base64.encodeToString((phone + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                if (autoFinish) dismissLoginAuthActivity();
                listener.onResult(6000, token, operator(phone));
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(login, params);
        page = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(layout);
        page.show();
    }

    /** Closes the authorization page. */
    public static void dismissLoginAuthActivity() {
        if (page != null) page.dismiss();
        page = null;
    }

    /** The carrier of a mainland number by its prefix: CM (China Mobile), CU (Unicom), CT (Telecom). */
    private static String operator(String phone) {
        String p = phone.length() >= 3 ? phone.substring(0, 3) : phone;
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(p)) return "CU";
        if ("133 149 153 173 177 180 181 189 191 199".contains(p)) return "CT";
        return "CM";
    }
}
