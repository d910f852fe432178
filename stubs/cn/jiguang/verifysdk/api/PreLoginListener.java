// Stand-in for JVerification (cn.jiguang.verifysdk, cannot be had here): the answer of preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
