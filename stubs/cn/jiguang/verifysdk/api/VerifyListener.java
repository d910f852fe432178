// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login cannot be had here): the
// answer of loginAuth - code 6000 with the login token, else an error code and message.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
