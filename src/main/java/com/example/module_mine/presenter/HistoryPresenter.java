/*
 * Drives payment for a PayContract view through PayApiImpl. It fetches the list of pay methods,
 * requests WeChat or Alipay payment info, and makes two follow-up calls that return a ResumeOrder.
 * wxToPay, alipayToPay and getPayMethods show loading before their request, while wxPay and
 * alipayPay do not. All five still hide loading in both callbacks. Every view call is skipped when
 * getView() is null at reply time, and every failure goes to showError with the code and message.
 * The order of calls is left to the view.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.SelectItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.WechatPayInfo;
import com.example.module_mine.api.PayContract;
import com.example.module_mine.model.PayApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<PayContract.View>
        implements PayContract.Presenter {

    /**
     * One model instance serves all five methods.
     */
    private PayApiImpl model = new PayApiImpl();

    @Override
    public void wxToPay(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // The reply type is WechatPayInfo and is delivered to onWechatPay after loading is hidden.
        model.wxToPay(params, new RequestCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onWechatPay(data);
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
    public void alipayToPay(Map<String, Object> params) {
        if (getView() != null) getView().showLoading();
        // The Alipay request also returns a WechatPayInfo, so the same model type carries both
        // providers' payment info. The view receives it through onAliPay instead.
        model.alipayToPay(params, new RequestCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAliPay(data);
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
    public void wxPay(Map<String, String> params) {
        // No showLoading is called here, but both callbacks call hideLoading, so an indicator
        // raised by an earlier call such as wxToPay is dismissed when this reply arrives. Success
        // is reported through onCancelPay.
        model.wxPay(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCancelPay(data);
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
    public void alipayPay(Map<String, String> params) {
        // Same shape as wxPay: no showLoading beforehand and hideLoading on reply. Success goes to
        // the view's onSuccess method, not to this callback.
        model.alipayPay(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onSuccess(data);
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
    public void getPayMethods() {
        if (getView() != null) getView().showLoading();
        // Takes no parameters; the List<SelectItem> is passed to showPayList as received,
        // including when it is empty.
        model.getPayMethods(new RequestCallback<List<SelectItem>>() {
            @Override
            public void onSuccess(List<SelectItem> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPayList(data);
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
