/*
 * Base screen that shows a web page inside the shared activity shell. Subclasses supply the URL
 * and the header title. initData finds the WebView and the progress bar, and initView configures
 * JavaScript, caching and layout, exposes a JsInterface object to page scripts and loads the URL.
 * Links open in the same WebView, and the page's own title replaces the header once loaded. The
 * back key and the back button walk the WebView history before closing the screen.
 */
package com.example.android.lib_common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.android.lib_common.R;

public abstract class BaseWebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // BaseActivity.onCreate calls initData before initView, so webView is set before initView
        // configures it.
        webView = (WebView) this.findViewById(R.id.web_base);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        // A null title becomes an empty header rather than being passed to setText.
        titleView.setText(getTitleText() == null ?"":getTitleText());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setUseWideViewPort(true);// 扩大比例的缩放
       webSettings.setLoadWithOverviewMode(true);//自适应屏幕

        // 添加js交互接口类，并起别名 JsInterface
        webView.addJavascriptInterface(new JsInterface(context), "JsInterface");

        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 加载需要显示的网页
        webView.loadUrl(getUrl());

        // 设置WebChromeClient，显示加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            // 当前网页加载进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden; nothing sets it visible again, so later navigations
                // show no bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    progressBar.postInvalidate();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // WebView默认是需要借助系统浏览器来显示网页，在此处加入此行代码，就不需要借助系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same WebView, and returning true marks it handled.
                // From the first such navigation on, the close button is shown so the user can
                // leave in one tap.
                view.loadUrl(url);
                backCloseButton.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();

                // An empty page title leaves the subclass's title in place.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击页面回退按钮菜单处理回退事件
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // This replaces BaseActivity.onClick without calling it, so the base keyboard hiding does
        // not run here.
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_back_close) {
            finish();
        }
    }

    //提供url
    public abstract String getUrl();

    public abstract String getTitleText();
}
