/*
 * Shows a course's PPT page in a WebView beside a horizontal list of lesson videos, and starts
 * fullscreen playback when a playable lesson is tapped. newInstance packs the slides, lessons and
 * purchase flag into arguments. initView unpacks them into fields and sets up the list, and
 * onVisible uses those fields to choose between the web page and the empty layout and to build the
 * adapter. initWebView loads the slide URL and drives the progress bar, spinner and pay view from
 * page-load callbacks. expandPayView runs when a purchase is on record or when the pay view is
 * tapped, and grows the content container to fill its parent.
 */
package com.example.module_study.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.base.JsInterface;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.AnthologyListAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.List;

public class CourseAnthologyFragment extends BaseFragment {

    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.web_course)
    WebView webView;
    @BindView(R2.id.ll_pay_view)
    LinearLayout llPayView;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R2.id.rv_anthology)
    RecyclerView rvAnthology;
    @BindView(R2.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Read from arguments in initView; when true, onVisible expands the content container straight
     * away.
     */
    private boolean isBuy;
    private AnthologyListAdapter anthologyAdapter;
    /**
     * Stays null when arguments are absent, which onVisible handles the same way as an empty PPT
     * URL.
     */
    private CourseDetailBean.CoursePpt course;
    private List<CourseDetailBean.LessonVideo> lessonList;

    /**
     * The lesson list is cast to Serializable for the bundle, so callers must pass a serializable
     * List implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static CourseAnthologyFragment newInstance(CourseDetailBean.CoursePpt course, List<CourseDetailBean.LessonVideo> lessonListBeans, boolean isBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ppt",course);
        bundle.putSerializable("lesson_list", (Serializable) lessonListBeans);
        bundle.putBoolean("is_buy", isBuy);
        CourseAnthologyFragment courseCommentFragment = new CourseAnthologyFragment();
        courseCommentFragment.setArguments(bundle);
        return courseCommentFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_course_anthology;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With nested scrolling off, the list takes no part in the outer NestedScrollView's scroll
        // handling.
        rvAnthology.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAnthology.setLayoutManager(linearLayoutManager);

        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: isBuy false, course and lessonList
        // null.
        if (bundle != null) {
            isBuy = bundle.getBoolean("is_buy");
            course = (CourseDetailBean.CoursePpt) bundle.getSerializable("ppt");
            lessonList = (List<CourseDetailBean.LessonVideo>) bundle.getSerializable("lesson_list");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onVisible() {
        // Marks the video player's Wi-Fi tip as already shown, so the player treats that prompt as
        // seen before fullscreen playback starts from the list.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Jzvd.setVideoImageDisplayType(0);
        // The web container is shown only for a non-null course with a non-empty PPT URL; a null
        // course and an empty URL both lead to the empty layout.
        if (course!=null){
           if (!TextUtils.isEmpty(course.getPptUrl())){
               rlEmpty.setVisibility(View.GONE);
               relativeLayout.setVisibility(View.VISIBLE);
               initWebView();
           }else {
               showNoPpt();
           }
        }else {
            showNoPpt();
        }


        // A buyer gets the full-size content at once instead of having to tap the pay view.
        if (isBuy) {
            expandPayView();
        }

        // A new adapter is built on every call, so rows show whatever selection flags the lesson
        // objects already hold.
        anthologyAdapter = new AnthologyListAdapter(R.layout.item_anthology, lessonList);
        rvAnthology.setAdapter(anthologyAdapter);
        anthologyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //遍历list，设置状态
                for (int i = 0; i < lessonList.size(); i++) {
                    // Single selection: tapping position 2 in a four-lesson list clears lessons 0,
                    // 1 and 3 and sets lesson 2.
                    if (i == position) {
                        lessonList.get(i).setSelect(true);
                    } else {
                        lessonList.get(i).setSelect(false);
                    }
                }
                // All rows are redrawn, since any of them may have lost its selection.
                anthologyAdapter.notifyDataSetChanged();
                // Only lessons whose getVideoView() returns 1 open the fullscreen player with
                // their video URL and name; a tap on any other lesson only moves the selection.
                if (lessonList.get(position).getVideoView() == 1) {
                    JzvdStd.startFullscreenDirectly(hostActivity, JzvdStd.class,
                            lessonList.get(position).getVideoUrl(), lessonList.get(position).getVideoName());
                }
            }
        });
    }

    /**
     * Hides the spinner here because no page load will follow to hide it later.
     */
    private void showNoPpt() {
        avLoadingIndicatorView.hide();
        rlEmpty.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
        // WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Wide viewport plus overview mode scale the page to fit the view's width, with zoom
        // controls hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The scroll view draws in software while the page loads and is switched back to hardware
        // in onPageFinished.
        scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Exposes a JsInterface bound to the host activity to page scripts under the name
        // "JsInterface".
        webView.addJavascriptInterface(new JsInterface(hostActivity), "JsInterface");
        webView.loadUrl(course.getPptUrl());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载状态
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    mProgressBar.setProgress(newProgress);
                    // At 100 the bar is removed and the spinner hidden; any lower value keeps the
                    // spinner showing and redraws the bar.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                        avLoadingIndicatorView.hide();
                    } else {
                        mProgressBar.setProgress(newProgress);
                        mProgressBar.postInvalidate();
                        avLoadingIndicatorView.show();
                    }
                }
                super.onProgressChanged(view, newProgress);

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView loads nothing for links tapped in the page, so
                // it stays on the PPT URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                scrollView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // The pay view appears only once the page has finished loading.
                llPayView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Bound to the pay view; a tap expands the content the same way a recorded purchase does.
     */
    @OnClick(R2.id.ll_pay_view)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_pay_view) {
            expandPayView();
        }
    }

    private void expandPayView() {
        // Setting both dimensions to MATCH_PARENT lets the container fill its parent, after which
        // the pay view is hidden.
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relativeLayout.setLayoutParams(layoutParams);
        llPayView.setVisibility(View.GONE);
    }
}
