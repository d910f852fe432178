/*
 * Declares the interview MVP contract with four lookups: by job id, by date and job id, as a list
 * from a parameter map, and as detail by interview id. Each lookup has a presenter request, a
 * model load with a ResumeOrder callback, and a view method.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobInterviewContract {
    public interface View2 extends IView {
        void showInterviewByJobId(ResumeOrder order);
        void showInterviewByDate(ResumeOrder order);
        void showInterviewList(ResumeOrder order);
        void showInterviewDetail(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestInterviewByJobId(String jobId);
        /**
         * Date comes before job id here and in loadInterviewByDate; both are plain strings, so
         * swapped arguments still compile.
         */
        void requestInterviewByDate(String date, String jobId);
        void requestInterviewList(Map<String, String> params);
        void requestInterviewDetail(String interviewId);
    }

    public interface Model extends IModel {
        void loadInterviewByJobId(String jobId,RequestCallback<ResumeOrder> callback);
        void loadInterviewByDate(String date,String jobId,RequestCallback<ResumeOrder> callback);
        void loadInterviewList(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void loadInterviewDetail(String interviewId,RequestCallback<ResumeOrder> callback);
    }
}
