/*
 * Declares the view, presenter and model roles for loading news. The presenter's requestNews
 * passes query parameters to the model's fetchNews, and the result from the callback reaches the
 * view through showNews.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class NewsContract {

    public interface NewsView extends IView {
        void showNews(ResumeOrder data);
    }

    public interface NewsPresenter extends IPresenter {
        void requestNews(Map<String, String> params);
    }

    public interface NewsModel extends IModel {
        void fetchNews(Map<String, String> params, RequestCallback<ResumeOrder> callback);
    }
}
