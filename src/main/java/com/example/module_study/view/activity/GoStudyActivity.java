/*
 * Shows a "my courses" screen: a swipe-to-refresh list of three placeholder course images, with
 * the empty-state prompt shown and a right title icon that closes the screen. initData configures
 * the refresh spinner and defers attaching its listener, then initView fills the list and turns
 * the spinner off. A pull to refresh only sets needRefresh and stops the spinner.
 */
package com.example.module_study.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.data.UserInfoHolder;
import com.example.android.lib_common.model.ImageHolder;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.MyCourseListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/study/GoStudyActivity")
public class GoStudyActivity extends BaseActivity {
    @BindView(R2.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    private boolean needRefresh = true;
    private List<ImageHolder> courseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_study;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的课程");
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(R.mipmap.iv_go_with_class);
        rvCourse.setLayoutManager(new LinearLayoutManager(context));
        // The spinner starts on and is turned off at the end of initView once the adapter is set.
        swipe.setRefreshing(true);
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // Posting delays attaching the listener until the swipe view's queued message runs, after
        // the current setup pass.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        needRefresh = true;
                        swipe.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // The empty-state prompt and its button are shown here, even though the list is filled
        // just below.
        showEmptyState(4);
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setText("我要去选课");
        courseList.add(new ImageHolder(UserInfoHolder.getImageUrl()));
        courseList.add(new ImageHolder(UserInfoHolder.getImageUrl()));
        courseList.add(new ImageHolder(UserInfoHolder.getImageUrl()));
        MyCourseListAdapter adapter = new MyCourseListAdapter(R.layout.item_my_course,courseList);
        rvCourse.setAdapter(adapter);
        swipe.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its shared views first; then this screen's own ids are matched.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_right) {
            finish();
        } else if (id == R.id.rl_empty_prompt) {

        } else if (id == R.id.bt_empty_prompt) {
            // The empty-state button only hides the prompt; the prompt area itself does nothing
            // when tapped.
            hideEmptyState();
        }
    }
}
