/*
 * Shows a course's exercise titles and their scores in a vertical RecyclerView. newInstance
 * creates the fragment with an empty argument bundle. initView configures the list once the layout
 * is bound. Each time the fragment becomes visible, onVisible builds the rows and attaches a fresh
 * adapter; initData does nothing.
 */
package com.example.module_study.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.model.TitleScore;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.CourseExerciseAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 *  练习Fragment
 * */

public class CourseExerciseFragment extends BaseFragment {

    /**
     * Assigned during binding and reset to null by the binding's unbind, so it is only usable
     * between the two.
     */
    @BindView(R2.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R2.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView avLoadingIndicatorView;

    public static CourseExerciseFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseExerciseFragment courseExerciseFragment = new CourseExerciseFragment();
        courseExerciseFragment.setArguments(bundle);
        return courseExerciseFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_course_exercise;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Disabling nested scrolling keeps the list out of nested-scroll dispatch with its parent.
        rvExercise.setNestedScrollingEnabled(false);
        rvExercise.setLayoutManager(new LinearLayoutManager(hostActivity));
    }

    @Override
    protected void onVisible() {
        // The indicator is shown and hidden within the same synchronous call, with no asynchronous
        // step between.
        avLoadingIndicatorView.show();
        // Eleven fixed rows, each with score "30", rebuilt from scratch on every visibility
        // change.
        List<TitleScore> list = new ArrayList<>();
        list.add(new TitleScore("一.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("二.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("三.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("四.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("五.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("六.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("七.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("八.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("九.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("十.新手月嫂上户做的第一件事情", "30"));
        list.add(new TitleScore("十一.新手月嫂上户做的第一件事情", "30"));
        // A new adapter replaces the earlier one each time, so rows never pile up across repeated
        // visits.
        CourseExerciseAdapter adapter = new CourseExerciseAdapter(R.layout.item_course_exercise, list);
        rvExercise.setAdapter(adapter);
        avLoadingIndicatorView .hide();
    }

    @Override
    protected void initData() {

    }
}
