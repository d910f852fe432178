/*
 * Loads and submits survey data through a repository, and also handles option clicks in a survey
 * list. The two requests take Map<String, Object> params. Each shows a loading indicator when a
 * view is attached and hides it in both callbacks before passing on the ResumeOrder or the error.
 * setupSurveyList adds a click listener that toggles an option's chosen state and its button style
 * and enforces the single-choice or multiple-choice rule. It then refreshes the adapter and tells
 * the view which survey page to show.
 */
package com.example.module_job.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.OptionItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.R;
import com.example.module_job.contract.JobSurveyContract;
import com.example.module_job.remote.AuntProfileRepo;
import com.example.module_job.view.adapter.JobSurveyAdapter;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class SurveyPresenter extends BasePresenter<JobSurveyContract.View2> implements JobSurveyContract.Presenter {
    private AuntProfileRepo repository;

    public SurveyPresenter() {
        repository = new AuntProfileRepo();
    }

    @Override
    public void requestSurvey(Map<String, Object> params) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.loadSurvey(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSurveyData(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    @Override
    public void requestSubmitSurvey(Map<String, Object> params) {
        if (getView() != null){
            getView().showLoading();
        }
        repository.submitSurvey(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSubmitResult(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    /**
     * The listener keeps options, title, type and recyclerView, so options must be the list the
     * adapter shows, in the same order, for position to pick the right item.
     */
    @Override
    public void setupSurveyList(RecyclerView recyclerView, JobSurveyAdapter adapter, String title, List<OptionItem> options, int type, Context context) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptionItem item = options.get(position);
                // The clicked row's button is restyled here so the change shows at once, apart
                // from the full refresh further down.
                Button bt_job_survey = (Button) adapter.getViewByPosition(recyclerView, position, R.id.bt_job_survey);
                // The click toggles the option. A chosen option becomes unchosen with the
                // bg_shape_f5f5f5 background, and an unchosen one becomes chosen with
                // bg_shape_fff1e5.
                if (item.isChoose()) {
                    bt_job_survey.setBackgroundResource(R.drawable.bg_shape_f5f5f5);
                    bt_job_survey.setTextColor(Color.parseColor("#909090"));
                    item.setChoose(false);
                } else {
                    bt_job_survey.setBackgroundResource(R.drawable.bg_shape_fff1e5);
                    bt_job_survey.setTextColor(Color.parseColor("#FF7103"));
                    item.setChoose(true);
                }

                // type 0 is handled as single choice, and any other value as multiple choice.
                if (type == 0) {
                    // Single choice: selecting one option clears all others
                    for (int i = 0; i < options.size(); i++) {
                        if (i != position) {
                            // The others change only when the clicked option ended up chosen, and
                            // !item.isChoose() is then false, so they are all cleared. For
                            // example, with A, B and C where B is chosen, clicking A sets A true
                            // and B and C false. Clicking A again only unchooses A.
                            if (item.isChoose()) {
                                options.get(i).setChoose(!item.isChoose());
                            }
                        }
                    }
                    // A full refresh redraws the other rows, whose state changed only in the
                    // model.
                    adapter.notifyDataSetChanged();
                    if (item.isChoose()) {
                        // A newly chosen option sends its id to showSurveyPage. A deselect sends
                        // nothing unless the title contains the quoted text, in which case 999 is
                        // passed.
                        getView().showSurveyPage(options.get(position).getId());
                    } else {
                        if (title.contains("是否喜欢小宝宝")) {
                            getView().showSurveyPage(999);
                        }
                    }
                } else {
                    // Multiple choice: "无证书" cannot be combined with other options
                    if (item.getValue().equals("无证书")) {
                        // Clicking the "无证书" option clears every other option, whether that click
                        // chose it or unchose it.
                        for (int i = 0; i < options.size(); i++) {
                            if (i != position) {
                                options.get(i).setChoose(false);
                            }
                        }
                    } else {
                        // Clicking any other option clears "无证书" wherever it is in the list and
                        // keeps the other choices. For example, with X and Y chosen, clicking
                        // "无证书" leaves only that option chosen, and clicking Z next clears "无证书"
                        // and keeps Z.
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).getValue().equals("无证书")) {
                                options.get(i).setChoose(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // In multiple choice, every click sends the clicked option's id to
                    // showSurveyPage, whether the option became chosen or unchosen.
                    getView().showSurveyPage(options.get(position).getId());
                }
            }
        });
    }
}
