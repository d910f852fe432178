/*
 * Entry screen, reached through the router path /job/FirstEntryActivity, that shows six work types
 * in a grid and a consider image. On start it asks PositionPresenter for the subscribe question
 * list and for the subscribe history, and the callbacks store these in jobTypes and considerList.
 * Tapping a work type opens JobSurveyActivity with that type's id and the question list. Tapping
 * the consider image opens ConsiderJobActivity with the history. If the needed list has not
 * arrived or is empty, either tap sends the request again and asks the user to try once more.
 */
package com.example.module_job.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.WorkItem;
import com.example.android.lib_common.model.QuestionItem;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.adapter.WorkTypeAdapter;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobSubscribeContract;
import com.example.module_job.presenter.PositionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/job/FirstEntryActivity")
public class FirstEntryActivity extends BaseActivity<JobSubscribeContract.View2, PositionPresenter> implements JobSubscribeContract.View2 {

    @BindView(R2.id.rv_type_work)
    RecyclerView rvTypeWork;
    @BindView(R2.id.iv_consider)
    ImageView ivConsider;
    private List<WorkItem> workTypeItems = new ArrayList<>();
    /**
     * Both lists stay null until their presenter callback delivers a non-null result.
     */
    private List<QuestionItem> jobTypes;
    private List<QuestionItem> considerList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_entry;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setVisibility(View.GONE);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvTypeWork.setLayoutManager(gridLayoutManager);

    }

    @Override
    protected void initView() {
        // Both requests go out at once with empty parameter maps. The grid can be tapped before
        // either answer arrives.
        presenter.requestSubscribeList(new HashMap());
        presenter.requestSubscribeHistory(new HashMap());
        // Uses the same ids, in the same order, as the work-type list in EditWorkActivity. These
        // items carry only an icon and an id.
        workTypeItems.add(new WorkItem(R.mipmap.iv_maternity_matron, 1));
        workTypeItems.add(new WorkItem(R.mipmap.iv_early_child_education, 5));
        workTypeItems.add(new WorkItem(R.mipmap.iv_postpartum_recovery, 15));
        workTypeItems.add(new WorkItem(R.mipmap.iv_lactation, 10));
        workTypeItems.add(new WorkItem(R.mipmap.iv_nanny, 25));
        workTypeItems.add(new WorkItem(R.mipmap.iv_manipulation, 20));
        WorkTypeAdapter workTypeAdapter = new WorkTypeAdapter(R.layout.item_work_type, workTypeItems);
        rvTypeWork.setAdapter(workTypeAdapter);
        workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the data is missing, the list is requested again and a toast asks for
                // another tap. The survey opens only on a tap made after the data arrives.
                if (jobTypes == null || jobTypes.size() <= 0) {
                    presenter.requestSubscribeList(new HashMap());
                    ToastUtils.show(context, "请再试一次");
                } else {
                    JobSurveyActivity.start(context, workTypeItems.get(position).getWorkID(), jobTypes);
                }
            }
        });
    }

    @Override
    public void showSubscribeList(List<QuestionItem> questionItems) {
        // A null result is ignored, so any earlier list is kept.
        if (questionItems != null) {
            jobTypes = questionItems;
        }

    }

    @Override
    public void showSubscribeHistory(List<QuestionItem> questionItems) {
        if (questionItems != null) {
            considerList = questionItems;
        }
    }


    @OnClick(R2.id.iv_consider)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_consider) {
            // Same pattern as the grid: the history is re-requested when it is missing or empty,
            // and nothing opens on this tap.
            if (considerList == null || considerList.size() <= 0) {
                presenter.requestSubscribeHistory(new HashMap());
                ToastUtils.show(context, "请再试一次");
            } else {
                ConsiderJobActivity.start(context, 0, 999, considerList);
            }
        }
    }

    @Override
    protected PositionPresenter createPresenter() {
        return newPresenter();
    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }
}
