/*
 * First survey page: it shows the first question from a list passed in the intent. When a choice
 * is made, it opens JobSurvey1Activity with the second question and the chosen id.
 * SurveyPresenter.setupSurveyList builds the grid and handles taps, reporting the chosen id
 * through showSurveyPage.
 */
package com.example.module_job.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.QuestionItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobSurveyContract;
import com.example.module_job.presenter.SurveyPresenter;
import com.example.module_job.view.adapter.JobSurveyAdapter;

import java.io.Serializable;
import java.util.List;

public class JobSurveyActivity extends BaseActivity<JobSurveyContract.View2, SurveyPresenter> implements
    JobSurveyContract.View2 {

    @BindView(R2.id.tv_survey_title)
    TextView tvSurveyTitle;
    @BindView(R2.id.rv_job_survey)
    RecyclerView rvJobSurvey;
    @BindView(R2.id.tv_come_in)
    TextView tvComeIn;
    @BindView(R2.id.tv_survey_choose) TextView tvSurveyChoose;

    private int workType;
    /**
     * The whole question list is kept so showSurveyPage can hand dataList.get(1) to the next page.
     */
    private List<QuestionItem> dataList;

    @Override
    protected SurveyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_survey;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        rvJobSurvey.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    protected void initView() {
        workType = getIntent().getIntExtra("workID", 999);
        // This needs a non-null, non-empty list, as put in by start; get(0) follows without any
        // check.
        dataList = (List<QuestionItem>) getIntent().getSerializableExtra("dataListBean");
        QuestionItem dataListBean = dataList.get(0);
        tvSurveyTitle.setText(dataListBean.getTitle());
        if (dataListBean.getChoices() == 1) {
            tvSurveyChoose.setVisibility(View.VISIBLE);
        } else {
            tvSurveyChoose.setVisibility(View.GONE);
        }
        JobSurveyAdapter adapter =
            new JobSurveyAdapter(R.layout.item_job_survey, dataListBean.getContentList());
        rvJobSurvey.setAdapter(adapter);
        presenter.setupSurveyList(rvJobSurvey, adapter, dataListBean.getTitle(),
            dataListBean.getContentList(), dataListBean.getChoices(), context);
    }

    protected SurveyPresenter newPresenter() {
        return new SurveyPresenter();
    }

    /**
     * The list is cast to Serializable, so the List implementation passed in must actually be
     * serializable.
     */
    public static void start(Context context, int work_type,
        List<QuestionItem> dataListBean) {
        Intent intent = new Intent(context, JobSurveyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataListBean", (Serializable) dataListBean);
        intent.putExtra("workID", work_type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showSurveyPage(int certificateId) {
        Log.e("getSurveyData", "getSurveyData: " + certificateId);
        // The next page opens only when a second question exists; otherwise a choice only logs.
        // Example: chosen id 3 opens JobSurvey1Activity with workType, question 2 and yearID 3,
        // which that page later sends as experience_id.
        if (dataList.size() > 1) {
            JobSurvey1Activity.start(context, workType, dataList.get(1), certificateId);
        }
    }

    @Override
    public void showSurveyData(ResumeOrder generalResponse) {

    }

    @Override
    public void showSubmitResult(ResumeOrder submitSurveyData) {

    }
}
