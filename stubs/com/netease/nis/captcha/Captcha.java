// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, cannot be had here): a plain
// stand-in that shows no puzzle. validate() answers on the main thread as a solved captcha does:
// onReady, then onValidate("true", <validate string>, "") with a fresh validate string for the
// app's server to check.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {
    private static final Captcha instance = new Captcha();

    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaListener listener = configuration.listener;
        final String validate = configuration.captchaId + "_" + UUID.randomUUID().toString().replace("-", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
                listener.onValidate("true", validate, "");
            }
        });
    }
}
