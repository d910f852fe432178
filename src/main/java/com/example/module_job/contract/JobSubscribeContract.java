/*
 * Declares the subscription MVP contract for the current subscription list and the subscription
 * history. Each is requested with a parameter map, and each view method takes a list of
 * QuestionItem, the same type the model callbacks report.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.QuestionItem;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class JobSubscribeContract {
    public interface View2 extends IView {
        void showSubscribeList(List<QuestionItem> questions);
        void showSubscribeHistory(List<QuestionItem> questions);
    }

    public interface Presenter extends IPresenter {
        void requestSubscribeList(Map<String, String> params);
        void requestSubscribeHistory(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadSubscribeList(Map<String, String> params,RequestCallback<List<QuestionItem>> callback);
        void loadSubscribeHistory(Map<String, String> params,RequestCallback<List<QuestionItem>> callback);
    }
}
