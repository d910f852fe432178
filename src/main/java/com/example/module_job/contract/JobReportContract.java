/*
 * Declares the report MVP contract for loading reports by job id or from a parameter map and for
 * submitting a report by its id. Every model call reports a ResumeOrder through its callback, and
 * every view method takes one.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobReportContract {
    public interface View2 extends IView {
        void showReport(ResumeOrder order);
        void showReportList(ResumeOrder order);
        void showSubmitReportResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestReportList(Map<String, String> params);
        void requestReportByJobId(String jobId);
        /**
         * Submission is keyed by a report id string alone, with no parameter map.
         */
        void requestSubmitReport(String reportId);
    }

    public interface Model extends IModel {
        void loadReportByJobId(String jobId,RequestCallback<ResumeOrder> callback);
        void loadReportList(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void submitReport(String reportId,RequestCallback<ResumeOrder> callback);
    }
}
