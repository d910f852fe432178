/*
 * Fetches a card list and sends an unbind request through BindCardApiImpl for a
 * BindCardContract.UnBindBankView. bindCard runs without a loading indicator and delivers a
 * CardListBean to showCardList. unbindCard shows loading, hides it on either outcome and reports
 * through onOrderLoaded. Failures from both go to showError, and each view call is skipped if
 * getView() is null at reply time.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.BindCardContract;
import com.example.module_mine.model.BindCardApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<BindCardContract.UnBindBankView>
        implements BindCardContract.Presenter {

    private BindCardApiImpl model = new BindCardApiImpl();

    @Override
    public void bindCard(Map<String, String> params) {
        // The reply is a CardListBean and goes to showCardList; no loading indicator is shown or
        // hidden.
        model.bindCard(params, new RequestCallback<CardListBean>() {
            @Override
            public void onSuccess(CardListBean data) {
                if (getView() != null) getView().showCardList(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }

    @Override
    public void unbindCard(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // params here is String-to-Object, unlike bindCard's String-to-String; both are forwarded
        // unchanged.
        model.unbindCard(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onOrderLoaded(data);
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
