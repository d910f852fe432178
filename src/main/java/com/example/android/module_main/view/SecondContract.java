/*
 * Declares the view, presenter and model roles for one data request. requestData hands query
 * parameters to the model's fetchData, and the result from the callback reaches the view through
 * showData.
 */
package com.example.android.module_main.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SecondContract {

    public interface SecondView extends IView {
        void showData(ResumeOrder data);
    }

    public interface SecondPresenter extends IPresenter {
        void requestData(Map<String, String> params);
    }

    public interface SecondModel extends IModel {
        void fetchData(Map<String, String> params, RequestCallback<ResumeOrder> callback);
    }
}
