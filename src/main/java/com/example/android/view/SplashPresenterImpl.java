/*
 * Runs the splash request for a SplashView: it shows loading, calls its own SplashModelImpl, then
 * hides loading and hands the view either the ResumeOrder or the error code and message.
 */
package com.example.android.view;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SplashPresenterImpl extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    private SplashModelImpl model = new SplashModelImpl();

    @Override
    public void requestSplash(Map<String, String> map) {
        if (getView() != null){
            getView().showLoading();
        }

        model.requestSplash(map, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder resumeOrder) {
                // The view is checked again in each callback because it may be gone by the time
                // the request returns; in that case the result is dropped and hideLoading is not
                // called.
                if (getView() != null){
                    getView().hideLoading();
                    getView().showSplash(resumeOrder);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }
}
