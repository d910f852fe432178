// Stand-in for JVerification (cn.jiguang.verifysdk, cannot be had here): events of the carrier's
// authorization page; the stand-in's page sends none.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
