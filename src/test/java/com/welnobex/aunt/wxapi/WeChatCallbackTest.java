package com.welnobex.aunt.wxapi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.app.AppTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A8: WeChat calls back into the app. An auth code is traded for an access token and the user's
 * profile (the WeChat endpoints are answered by the backend stand-in) and posted as
 * "getWXUserInfo"; share results are toasted; pay results are posted as events.
 */
public class WeChatCallbackTest extends AppTest {

    public static class Events {
        final List<EventMessage> messages = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
        public void onEvent(EventMessage event) {
            messages.add(event);
        }

        boolean has(String key) {
            for (EventMessage m : messages) if (key.equals(m.getMessage())) return true;
            return false;
        }
    }

    private final Events events = new Events();
    private Application app;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void authCodeBringsWeChatUserInfo() {
        // WeChat knows the user and hands the app a one-time code for them
        weChatUser("openid-wang", "code-1", "王阿姨").put("unionid", "union-wang");

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        resp.state = "wechat_login";
        Activity entry = weChatAnswers(WXEntryActivity.class, resp);
        assertTrue(entry.isFinishing());

        waitUntil("the WeChat user", () -> events.has("getWXUserInfo"));
        WxUserInfo info = null;
        for (EventMessage m : events.messages) if ("getWXUserInfo".equals(m.getMessage())) info = (WxUserInfo) m.getData();
        assertEquals("openid-wang", info.getOpenid());
        assertEquals("王阿姨", info.getNickname());
        assertEquals("union-wang", info.getUnionid());
        assertTrue(backend().log.contains("GET /sns/oauth2/access_token"));
        assertTrue(backend().log.contains("GET /sns/userinfo"));
    }

    @Test
    public void userWithoutUnionIdArrivesAndAnErrorReplyIsToldAsFailed() {
        // an app not bound to an open platform account gets no union id
        weChatUser("openid-li", "code-2", "李阿姨");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-2";
        weChatAnswers(WXEntryActivity.class, resp);
        waitUntil("the WeChat user", () -> events.has("getWXUserInfo"));

        // the same code, used already, is one WeChat no longer knows: it gets an error reply
        weChatAnswers(WXEntryActivity.class, resp);
        waitUntil("the failure shown", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareResultsAreToasted() {
        SendMessageToWX.Resp done = new SendMessageToWX.Resp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(weChatAnswers(WXEntryActivity.class, done).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChatAnswers(WXEntryActivity.class, cancelled);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultsArePosted() {
        PayResp paid = new PayResp();
        paid.errCode = 0;
        assertTrue(weChatAnswers(WXPayEntryActivity.class, paid).isFinishing());
        PayResp failed = new PayResp();
        failed.errCode = -1;
        weChatAnswers(WXPayEntryActivity.class, failed);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        weChatAnswers(WXPayEntryActivity.class, cancelled);
        idle();
        assertTrue(events.has("WXChat_Successful"));
        assertTrue(events.has("WXChat_error"));
        assertTrue(events.has("WXChat_cancel"));
    }

    /** A user WeChat knows, and the one-time code it hands the app for them; the profile stays open to more fields. */
    private static Map<String, Object> weChatUser(String openid, String code, String nickname) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", nickname);
        user.put("sex", 2);
        user.put("province", "广东");
        user.put("city", "深圳");
        user.put("country", "中国");
        user.put("headimgurl", backend().url() + "/static/sample.png");
        user.put("privilege", new ArrayList<>());
        backend().<Map<String, Object>>keep("wx.users", new ConcurrentHashMap<>()).put(openid, user);
        backend().<Map<String, String>>keep("wx.codes", new ConcurrentHashMap<>()).put(code, openid);
        return user;
    }

    /** WeChat sends its answer to the app's entry activity through the open SDK's channel. */
    private <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return follow(entry);
    }
}
