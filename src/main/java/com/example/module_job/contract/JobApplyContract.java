/*
 * Declares the job application MVP contract. Apply, cancel and check each appear as a presenter
 * request taking a parameter map, a model call taking a map plus a ResumeOrder callback, and a
 * view method receiving a ResumeOrder.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobApplyContract {
    public interface View2 extends IView {
        void showApplyResult(ResumeOrder order);
        void showCancelResult(ResumeOrder order);
        void showCheckResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        /**
         * Presenter requests return nothing; results reach the screen only through the View2 show
         * methods.
         */
        void requestApplyJob(Map<String, String> params);
        void requestCancelApply(Map<String, String> params);
        void requestCheckApply(Map<String, String> params);
    }

    public interface Model extends IModel {
        void applyJob(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void cancelJobApply(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void checkJobApply(Map<String, String> params,RequestCallback<ResumeOrder> callback);
    }
}
