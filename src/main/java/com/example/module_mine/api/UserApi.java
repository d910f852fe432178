package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * Groups one screen's presenter (Listener), view (Callback) and model (Request) roles. Methods
 * sharing a stem take matching parameter maps, and every result type is ResumeOrder.
 */
public class UserApi {

    public interface Listener extends BasePresenter {

        void onLoad(Map<String, String> map);

        void onSave(Map<String, String> map);

        /**
         * Delete takes Object-valued parameters, unlike load and save, so non-string values need
         * no conversion.
         */
        void onDelete(Map<String, Object> map);
    }

    public interface Callback extends BaseView {

        void onLoad(ResumeOrder resultUser);

        void onSave(ResumeOrder result);

        void onDelete(ResumeOrder result);
    }

    public interface Request extends BaseModel {

        void load(Map<String, String> map, ResultCallback<ResumeOrder> callback);

        void save(Map<String, String> map, ResultCallback<ResumeOrder> callback);

        void delete(Map<String, Object> map, ResultCallback<ResumeOrder> callback);
    }
}
