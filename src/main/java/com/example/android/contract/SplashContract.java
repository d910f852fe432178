package com.example.android.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

/**
 * Groups the splash Model, Presenter and View2 interfaces; SplashRepository implements Model, and
 * SplashPresenter implements Presenter for a View2.
 */
public class SplashContract {

    //M
    public interface Model extends IModel {
        void getSplash(Map<String, String> map, RequestCallback<ResumeOrder> callBack);
    }

    //P
    public interface Presenter extends IPresenter {
        void loadSplash(Map<String, String> map);
    }

    //V
    public interface View2 extends IView {
        void showSplash(ResumeOrder splash);
    }

}
