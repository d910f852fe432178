package com.example.module_mine.api;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

/**
 * A single cash-out request with Object-valued params. Its ResumeOrder result is passed to
 * WithDrawView.onCashOut.
 */
public class CashOutContract {

    public interface WithDrawView extends BaseView {

        void onCashOut(ResumeOrder resultCash);
    }

    public interface Listener extends BasePresenter {
        void onCashOut(Map<String, Object> map);
    }

    public interface Api extends BaseModel {

        void cashOut(Map<String, Object> params, ResultCallback<ResumeOrder> callback);
    }
}
