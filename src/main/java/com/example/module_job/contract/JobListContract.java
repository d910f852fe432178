/*
 * Declares the job list MVP contract on QuestionItem data. A keyword search reports a list, while
 * the map-based list and detail loads each report a single QuestionItem through their callbacks.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.QuestionItem;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class JobListContract {
    public interface View2 extends IView {
        /**
         * Only showJobList takes a whole list, the type the keyword load reports; showJobDetail
         * and showJobItem each take one item.
         */
        void showJobList(List<QuestionItem> questions);
        void showJobDetail(QuestionItem question);
        void showJobItem(QuestionItem question);
    }

    public interface Presenter extends IPresenter {
        void requestJobListByKeyword(String keyword);
        void requestJobList(Map<String, String> params);
        void requestJobDetail(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadJobListByKeyword(String keyword,RequestCallback<List<QuestionItem>> callback);
        void loadJobList(Map<String, String> params,RequestCallback<QuestionItem> callback);
        void loadJobDetail(Map<String, String> params,RequestCallback<QuestionItem> callback);
    }
}
