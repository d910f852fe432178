// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha, cannot be had here): the callbacks
// of one validation.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onCancel();

    void onClose();
}
