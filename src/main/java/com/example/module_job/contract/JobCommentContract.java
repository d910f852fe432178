/*
 * Declares the comment MVP contract for loading comments and submitting one. Each has a presenter
 * request with a parameter map, a model call with a map and a ResumeOrder callback, and a view
 * method that takes a ResumeOrder.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobCommentContract {
    public interface View2 extends IView {
        void showComments(ResumeOrder order);
        void showCommentResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestComments(Map<String, String> params);
        void requestSubmitComment(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadComments(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void submitComment(Map<String, String> params,RequestCallback<ResumeOrder> callback);
    }
}
