/*
 * Web page screen that takes a URL and an optional title from its launch Intent and passes them to
 * BaseWebViewActivity through getUrl and getTitleText. Two static helpers build the launching
 * Intent, one with a title and one without.
 */
package com.example.android.lib_common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.android.lib_common.base.BaseWebViewActivity;

public class H5WebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra keys; both helpers and onCreate must use the same keys.
     */
    private static final String EXTRA_LOAD_URL = "load_url", EXTRA_LOAD_TITLE = "load_title";

    private String url,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so url and title are already set if the base
        // class asks for them while it is being created.
        if (getIntent() != null) {
            url = getIntent().getStringExtra(EXTRA_LOAD_URL);
            title = getIntent().getStringExtra(EXTRA_LOAD_TITLE);
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the inherited titleLine is touched only after the base
        // class has done its setup.
        titleLine.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitleText() {
        if (getIntent() != null) {
            if (title != null && !TextUtils.isEmpty(title)) {
                return title;
            }
        } else {
            return null;
        }
        return "";
    }

    /**
     * 启动网页，显示标题
     */
    public static void startWithTitle(Context activity, String url, String title) {
        // A null title is allowed; getTitleText then falls back to "".
        Intent intent = new Intent(activity, H5WebViewActivity.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_LOAD_TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * 启动网页
     */
    public static void start(Context context, String url) {
        // No title extra is put, so the title field stays null and the shown title is "".
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        context.startActivity(intent);
    }
}
