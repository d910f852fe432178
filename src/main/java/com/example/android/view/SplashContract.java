/*
 * Groups the splash screen's view, model and presenter interfaces: the presenter takes a request
 * map, the model fetches a ResumeOrder with it through a callback, and the view shows a
 * ResumeOrder.
 */
package com.example.android.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SplashContract {
    public interface SplashView extends IView {
        void showSplash(ResumeOrder resumeOrder);
    }

    public interface SplashModel extends IModel {
        void requestSplash(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }

    public interface SplashPresenter extends IPresenter {
        void requestSplash(Map<String, String> map);
    }
}
