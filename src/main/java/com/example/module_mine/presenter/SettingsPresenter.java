/*
 * Sends load, save and delete requests through AuntInfoApiImpl for a UserApi.Callback view. onLoad
 * runs without a loading indicator and reports through onImageSelected. onSave and onDelete show
 * loading, hide it on either outcome, and report through onCardResult and goToPhoneVerify. All
 * three send failures to showError, and each view call is skipped if getView() is null when the
 * reply arrives.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.UserApi;
import com.example.module_mine.model.AuntInfoApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SettingsPresenter extends BasePresenter<UserApi.Callback>
        implements UserApi.Presenter {

    private AuntInfoApiImpl model = new AuntInfoApiImpl();

    /**
     * params is a String-to-String map here, while onDelete takes String-to-Object; each is
     * forwarded unchanged.
     */
    @Override
    public void onLoad(Map<String, String> params) {
        model.load(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) getView().onImageSelected(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }

    @Override
    public void onSave(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        // On success hideLoading runs before onCardResult, so the view is no longer showing
        // progress when it handles the result.
        model.save(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCardResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    @Override
    public void onDelete(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // A successful delete leads to goToPhoneVerify with the returned ResumeOrder; a failed one
        // ends in showError.
        model.delete(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().goToPhoneVerify(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }
}
