/*
 * Covers two ways into the web screen. An agreement span clicked in a TextView starts
 * H5WebViewActivity, which loads the span's URL and shows a title taken from the spanned text. A
 * script call through JsInterface reaches the static listener together with its method name.
 */
package com.example.android.lib_common;

import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.android.lib_common.base.JsInterface;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.widget.AgreementClickableSpan;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A3: the web page shows a URL with its title, and its JS bridge hands slide data to the listener.
 */
public class WebPageTest extends CommonUiTest {

    @Test
    public void agreementLinkOpensPageWithTitle() throws Exception {
        String url = backend().url() + "/static/news/1";
        TextView text = new TextView(anyScreen());
        AgreementClickableSpan span = new AgreementClickableSpan(text.getContext(), url);
        SpannableString ssb = new SpannableString("同意《服务条款》");
        // Characters 2 to 8 are the bracketed part, brackets included; the title checked later is
        // that text without the brackets.
        ssb.setSpan(span, 2, 8, 0);
        text.setText(ssb);
        // Calling onClick directly stands in for a tap, and the activity start it causes is then
        // followed.
        span.onClick(text);
        H5WebViewActivity page = follow(H5WebViewActivity.class);

        WebView webView = page.findViewById(R.id.web_base);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("服务条款", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_title_line).getVisibility());
        saveScreen(page, "a3_web_page");
    }

    @Test
    public void jsBridgeHandsSlideDataToListener() {
        H5WebViewActivity page = openPage("/static/news/3", "课程");
        List<String> calls = new ArrayList<>();
        // The listener is static, so it is set back to null at the end to keep it from reaching
        // other tests.
        JsInterface.setListener((json, methodName) -> calls.add(methodName + ":" + json));

        // what the page's script calls through the "JsInterface" bridge
        new JsInterface(page).getSlideData("{\"slide\":2}");

        // A single call must arrive, formatted as the method name, a colon and the JSON unchanged.
        assertEquals(1, calls.size());
        assertEquals("getSlideData:{\"slide\":2}", calls.get(0));
        JsInterface.setListener(null);
    }
}
