// Stand-in for JVerification (cn.jiguang.verifysdk, cannot be had here): the look of the carrier's
// authorization page. The builder keeps what it is given; the stand-in's page shows the custom views
// (a tap runs the view's callback) and the login button's text.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final Map<View, JVerifyUIClickCallback> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customViews));
    }

    /**
     * Settings are only stored here under their names; the real JVerification applies each one to
     * the authorization page's look.
     */
    Object setting(String name) {
        return settings.get(name);
    }

    Map<View, JVerifyUIClickCallback> customViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final Map<View, JVerifyUIClickCallback> customViews = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarTransparent(boolean v) { return put("StatusBarTransparent", v); }
        public Builder setAuthBGImgPath(String v) { return put("AuthBGImgPath", v); }
        public Builder setSloganHidden(boolean v) { return put("SloganHidden", v); }
        public Builder setSloganTextColor(int v) { return put("SloganTextColor", v); }
        public Builder setSloganTextSize(int v) { return put("SloganTextSize", v); }
        public Builder setNavReturnBtnWidth(int v) { return put("NavReturnBtnWidth", v); }
        public Builder setNavReturnBtnHeight(int v) { return put("NavReturnBtnHeight", v); }
        public Builder setNavText(String v) { return put("NavText", v); }
        public Builder setNavTransparent(boolean v) { return put("NavTransparent", v); }
        public Builder setNavReturnImgPath(String v) { return put("NavReturnImgPath", v); }
        public Builder setLogoImgPath(String v) { return put("LogoImgPath", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setLogoOffsetY(int v) { return put("LogoOffsetY", v); }
        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }
        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }
        public Builder setNumFieldOffsetY(int v) { return put("NumFieldOffsetY", v); }
        public Builder setNumberColor(int v) { return put("NumberColor", v); }
        public Builder setNumberSize(Number v) { return put("NumberSize", v); }
        public Builder setLogBtnImgPath(String v) { return put("LogBtnImgPath", v); }
        public Builder setLogBtnTextColor(int v) { return put("LogBtnTextColor", v); }
        public Builder setLogBtnOffsetY(int v) { return put("LogBtnOffsetY", v); }
        public Builder setLogBtnWidth(int v) { return put("LogBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return put("LogBtnHeight", v); }
        public Builder setLogBtnTextSize(int v) { return put("LogBtnTextSize", v); }
        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("AppPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyState(boolean v) { return put("PrivacyState", v); }
        public Builder setPrivacyTextSize(int v) { return put("PrivacyTextSize", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
        public Builder setPrivacyText(String begin, String middle1, String middle2, String end) {
            return put("PrivacyText", new String[]{begin, middle1, middle2, end});
        }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("PrivacyCheckboxHidden", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("PrivacyTextCenterGravity", v); }
        public Builder setPrivacyOffsetX(int v) { return put("PrivacyOffsetX", v); }
        public Builder setPrivacyTextWidth(int v) { return put("PrivacyTextWidth", v); }
        public Builder setPrivacyNavColor(int v) { return put("PrivacyNavColor", v); }
        public Builder setPrivacyNavTitleTextColor(int v) { return put("PrivacyNavTitleTextColor", v); }
        public Builder setPrivacyNavTitleTextSize(int v) { return put("PrivacyNavTitleTextSize", v); }

        /**
         * finishFlag is ignored in this stub, unlike JVerification, where it decides whether a tap
         * on the custom view closes the authorization page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.put(view, callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
