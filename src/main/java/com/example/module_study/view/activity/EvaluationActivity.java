/*
 * Shows course evaluations with pull-to-refresh and a load-more footer. initData sets up the
 * EvaluationAdapter and its load-more listener. initView starts the first load when connected and
 * otherwise shows an empty state, then installs the refresh listener. Every load path (first load,
 * refresh, load-more, or a tap on the empty prompt) calls loadComments, which builds sample
 * entries and hands them to showComments. One second later, showComments settles the footer,
 * advances page, picks the empty or list state from the adapter's data, and stops the spinner.
 */
package com.example.module_study.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.data.UserInfoHolder;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.UserComment;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.EvaluationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists course evaluations with pull-to-refresh and paged load-more. The entries are built locally
 * by loadComments.
 */
public class EvaluationActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R2.id.tv_evaluation)
    TextView tvEvaluation;
    /**
     * True for the first load and for pull-to-refresh; onLoadMoreRequested sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Starts at 1 and is reset to 1 by the first load and by refresh. showComments increments it
     * after each load, so one completed first load leaves it at 2.
     */
    private int page = 1;
    private List<UserComment> commentList;
    private List<UserComment.UserLevel> tagList;
    private EvaluationAdapter adapter;
    /**
     * The body text shared by every sample comment that loadComments builds.
     */
    private String sampleComment = "课程特别实用，学完这个课后我拿了证，仅一个星期就找到了工资*****的工作实在是太好了希望还能接着出好课程";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("课程评价");
        titleLine.setVisibility(View.VISIBLE);

        rvEvaluation.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EvaluationAdapter(R.layout.item_course_evaluation, false);
        rvEvaluation.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Passing rvEvaluation lets the adapter watch that list's scrolling to fire
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvEvaluation);
    }

    @Override
    protected void initView() {
        // Offline start shows empty state 1, the same state showError uses for an empty list;
        // showComments uses 0 instead.
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            isRefresh = true;
            page = 1;
            loadComments();
        } else {
            showEmptyState(1);
        }

        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // Posting defers attaching the refresh listener until the swipe layout's queued runnable
        // runs, after initView has returned.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh = true;
                        page = 1;
                        loadComments();
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the same three sample comments, which all share one tag list, then passes them to
     * showComments.
     */
    private void loadComments() {
        // Fresh lists are built on every call, so earlier loads' lists are never modified. The
        // three entries carry ratings 5, 3 and 1.
        tagList = new ArrayList<>();
        commentList = new ArrayList<>();
        tagList.add(new UserComment.UserLevel(0, "月嫂三星A档"));
        tagList.add(new UserComment.UserLevel(1, "育儿嫂三星A档"));
        tagList.add(new UserComment.UserLevel(2, "保姆三星A档"));

        commentList.add(new UserComment(UserInfoHolder.getImageUrl(), "高先生", tagList, sampleComment, 5));
        commentList.add(new UserComment(UserInfoHolder.getImageUrl(), "黄女士", tagList, sampleComment, 3));
        commentList.add(new UserComment(UserInfoHolder.getImageUrl(), "王先生", tagList, sampleComment, 1));
        showComments(isRefresh, commentList);
    }

    private void showComments(final boolean isRefresh, final List<UserComment> list) {
        // A no-argument Handler posts to the calling thread's looper, so the callback runs on the
        // UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // page advances on every completed load, including an empty or null result.
                page++;
                if (list != null) {
                    // An empty list calls loadMoreEnd, which stops further load-more requests. A
                    // non-empty one calls loadMoreComplete, which lets the footer trigger the next
                    // request.
                    if (list.isEmpty()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    List<CourseDetailBean.CourseComment> data = adapter.getData();

                    // This check reads the adapter's current data rather than list. An adapter
                    // with no items shows empty state 0 even when list held three entries.
                    if (data.size() == 0) {
                        showEmptyState(0);
                    } else {
                        hideEmptyState();
                        tvEvaluation.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                swipe.setRefreshing(false);
            }
        }, 1000);
    }

    @OnClick(R2.id.tv_evaluation)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_evaluation) {
            openActivity(DoEvaluationActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tap on the empty prompt reloads without resetting page or isRefresh, so it reuses
        // whatever the last caller left.
        if (view.getId() == R.id.rl_empty_prompt) {
            showLoading();
            loadComments();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Stops the spinner and the loading view so a failed request does not leave either
        // running.
        super.showError(code, msg);
        swipe.setRefreshing(false);
        hideLoading();
        //数据为空时显示空状态UI
        if (adapter.getData().size() == 0) {
            showEmptyState(1);
        } else {
            // With items already shown, only the footer switches to its failed state, and the
            // existing rows stay visible.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is left as is, so loading continues from the value showComments last advanced it to.
        isRefresh = false;
        loadComments();
    }
}
