/*
 * Defines the feed screen's three roles: a view that receives a ResumeOrder, a presenter that
 * starts a load from a parameter map and wires item clicks, and a model that runs the request and
 * reports through a RequestCallback.
 */
package com.example.android.module_main.contract;

import android.content.Context;

import com.example.android.lib_common.model.NewsItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.module_main.view.adapter.NewsAdapter;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;

import java.util.List;
import java.util.Map;

public class FeedContract {

    public interface FeedView extends IView {
        void showFeed(ResumeOrder resumeOrder);
    }

    public interface FeedPresenter extends IPresenter {
        void loadFeed(Map<String, String> params);

        /**
         * Implementations index the given list by the clicked adapter position, so the list must
         * match the adapter's items.
         */
        void bindItemClick(NewsAdapter newsAdapter, List<NewsItem> list, Context context);
    }

    public interface FeedModel extends IModel {
        void requestFeed(Map<String, String> params, RequestCallback<ResumeOrder> listener);
    }

}
