// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, cannot be had here): the captcha id,
// listener and language of a validation.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum LangType {
        LANG_ZH_CN
    }

    final Context context;
    final String captchaId;
    final CaptchaListener listener;
    final LangType langType;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.langType = builder.langType;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private LangType langType = LangType.LANG_ZH_CN;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder languageType(LangType langType) {
            this.langType = langType;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
