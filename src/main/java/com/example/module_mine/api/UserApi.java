/*
 * Declares the interfaces under other names: Callback is the view side and Request the model side.
 * Presenter's onLoad, onSave and onDelete parallel Request's load, save and delete, which add a
 * ResumeOrder callback; load and save take string maps, delete an object-valued one. All three
 * Callback methods take ResumeOrder.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class UserApi {

    public interface Presenter extends IPresenter {

        void onLoad(Map<String, String> map);

        void onSave(Map<String, String> map);

        void onDelete(Map<String, Object> map);
    }

    public interface Callback extends IView {

        void onImageSelected(ResumeOrder resultUser);

        void onCardResult(ResumeOrder result);

        void goToPhoneVerify(ResumeOrder result);
    }

    public interface Request extends IModel {

        void load(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void save(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void delete(Map<String, Object> map, RequestCallback<ResumeOrder> callback);
    }
}
