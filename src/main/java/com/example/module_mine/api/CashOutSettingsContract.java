package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Loads and saves settings with String-valued maps. Both results are ResumeOrder, so load and save
 * are told apart by callback, not by result type.
 */
public class CashOutSettingsContract {
    public interface UpdatePwdView extends BaseView {

        void onLoadSettings(ResumeOrder result);

        void onSaveSettings(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        void onLoadSettings(Map<String, String> map);

        void onSaveSettings(Map<String, String> map);
    }

    public interface Api extends BaseModel {

        void loadSettings(Map<String, String> params, ResultCallback<ResumeOrder> callback);

        void saveSettings(Map<String, String> params, ResultCallback<ResumeOrder> callback);
    }
}
