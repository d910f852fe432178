/*
 * Fetches a page of trade flow through TradeFlowApiImpl and hands the TransactionPage, or the
 * error code and message, to the AddressContract view. Delivery is skipped when getView() returns
 * null at reply time, and no loading indicator is shown for this request.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.TransactionPage;
import com.example.module_mine.api.AddressContract;
import com.example.module_mine.model.TradeFlowApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.TraDetailView>
        implements AddressContract.Presenter {

    private TradeFlowApiImpl model = new TradeFlowApiImpl();

    @Override
    public void getTradeFlow(Map<String, Object> params) {
        // params is passed to the model as a String-to-Object map; the presenter adds no keys and
        // checks none.
        model.getTradeFlow(params, new RequestCallback<TransactionPage>() {
            @Override
            public void onSuccess(TransactionPage data) {
                if (getView() != null) getView().onTraDetailLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showError(code, msg);
            }
        });
    }
}
