/*
 * Declares the interfaces for paying through two channels. wxToPay and alipayToPay take
 * object-valued maps and their Api callbacks both yield WechatPayInfo; wxPay and alipayPay take
 * string maps and yield ResumeOrder, the type onSuccess and onCancelPay take, so the presenter
 * picks which of those two receives a result.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.SelectItem;
import com.example.android.lib_common.model.WechatPayInfo;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class PayContract {
    public interface View extends IView {

        void onWechatPay(WechatPayInfo result);

        void onSuccess(ResumeOrder result);
        void showPayList(List<SelectItem> result);

        /**
         * Takes WechatPayInfo as well, since alipayToPay's callback is typed to the same class as
         * wxToPay's.
         */
        void onAliPay(WechatPayInfo result);

        void onCancelPay(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {

        void wxToPay(Map<String, Object> map);

        void alipayToPay(Map<String, Object> map);

        /**
         * Takes no parameters; its Api counterpart delivers the list of SelectItem that
         * showPayList receives.
         */
        void getPayMethods();

        void alipayPay(Map<String, String> map);

        void wxPay(Map<String, String> map);
    }

    public interface Api extends IModel {

        void getPayMethods(RequestCallback<List<SelectItem>> callback);

        void wxToPay(Map<String, Object> map, RequestCallback<WechatPayInfo> callback);

        void alipayToPay(Map<String, Object> map, RequestCallback<WechatPayInfo> callback);

        void alipayPay(Map<String, String> map, RequestCallback<ResumeOrder> callback);

        void wxPay(Map<String, String> map, RequestCallback<ResumeOrder> callback);
    }
}
