/*
 * Declares the survey MVP contract, whose request and submit maps carry Object values rather than
 * strings, so values of mixed types can be sent. Besides the load and submit pair, which both
 * report a ResumeOrder, the presenter also sets up the survey list. For that it receives the
 * RecyclerView, adapter, question text, options, selection limit and a Context from the view.
 */
package com.example.module_job.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.model.OptionItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.view.adapter.JobSurveyAdapter;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class JobSurveyContract {
    public interface View2 extends IView {
        void showSurveyPage(int position);
        void showSurveyData(ResumeOrder order);
        void showSubmitResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void setupSurveyList(RecyclerView recyclerView, JobSurveyAdapter adapter, String question, List<OptionItem> options, int maxSelectable, Context context);
        void requestSurvey(Map<String, Object> params);
        void requestSubmitSurvey(Map<String, Object> params);
    }

    public interface Model extends IModel {
        void loadSurvey(Map<String, Object> params,RequestCallback<ResumeOrder> callback);
        void submitSurvey(Map<String, Object> params,RequestCallback<ResumeOrder> callback);
    }
}
