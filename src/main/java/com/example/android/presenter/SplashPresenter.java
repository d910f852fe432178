package com.example.android.presenter;

import com.example.android.contract.SplashContract;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.model.SplashRepository;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashContract.View2> implements SplashContract.Presenter {

    private SplashRepository repository = new SplashRepository();

    @Override
    public void loadSplash(Map<String, String> map) {
        // The view can be detached before the reply arrives, so every view call is guarded by a
        // null check.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.getSplash(map, new RequestCallback<ResumeOrder>() {

            @Override
            public void onSuccess(ResumeOrder splash) {

                // hideLoading runs before the result on both paths, so the indicator is cleared on
                // success and on failure alike.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSplash(splash);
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
