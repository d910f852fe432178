/*
 * Declares the resume MVP contract for loading and saving a resume. Both presenter requests take a
 * parameter map, both model calls take a map plus a ResumeOrder callback, and both view methods
 * take a ResumeOrder.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobResumeContract {
    public interface View2 extends IView {
        void showResume(ResumeOrder order);
        void showSaveResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestResume(Map<String, String> params);
        void requestSaveResume(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadResume(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void saveResume(Map<String, String> params,RequestCallback<ResumeOrder> callback);
    }
}
