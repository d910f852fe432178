/*
 * Confirms payment for an order. On start it loads the pay methods and lists them, and a tap marks
 * one method and sends a payment request built from the injected payGoodsBean for Alipay or
 * WeChat. onAliPay and onWechatPay store the flow order number and launch the matching payment
 * SDK. Alipay results come back through the AlipayCallback methods and WeChat results as event-bus
 * messages. Success routes to the course payment screen. Failure or cancel sends the flow order
 * back through the presenter, opens the order detail and finishes after one second.
 */
package com.example.module_mine.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.OrderSummary;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.SelectItem;
import com.example.android.lib_common.model.WechatPayInfo;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.utils.pay.AlipayUtils;
import com.example.android.lib_common.utils.pay.WechatPayUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.PayContract;
import com.example.module_mine.presenter.HistoryPresenter;
import com.example.module_mine.view.activity.OrderDetailActivity;
import com.example.module_mine.view.adapter.PayListAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/PayActivity")
public class PayActivity extends BaseActivity<PayContract.View, HistoryPresenter> implements AlipayUtils.AlipayCallback, PayContract.View {
    /**
     * Filled by the generated autowired injector from the payGoodsBean extra; item taps, failure
     * and success paths all read its order fields.
     */
    @Autowired
    OrderSummary payGoodsBean;
    @BindView(R2.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R2.id.ll_new_bank)
    LinearLayout llNewBank;


    /**
     * 微信支付和阿里支付流水号
     */
    private String flowOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        setTitleText("确认付款");
        rvPay.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView() {
        // Pay methods are loaded once here; a refreshBank event loads them again.
        presenter.getPayMethods();
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(String s) {
        hideLoading();
        navigateToCourseOrder();
        ToastUtils.show(context, "支付成功");
    }

    @Override
    public void onDealing() {
        // Shows loading while the payment result is still pending.
        showLoading();
        ToastUtils.show(context, "支付正在处理中");
    }

    @Override
    public void onError(int code) {
        cancelOrder("支付失败");
    }

    @Override
    public void onCancel() {
        cancelOrder("支付取消");
    }

    /**
     * Sends the stored flowOrder through alipayPay and then leaves; if no pay info has arrived,
     * the value put in the map is null.
     */
    private void cancelOrder(String success) {
        HashMap<String, String> params = new HashMap<>();
        params.put("flow_order", flowOrder);
        presenter.alipayPay(params);
        finishWithMessage(success);
    }

    @Override
    public void onWechatPay(WechatPayInfo info) {
        // The flow order is stored before the SDK is launched, because the WeChat failure and
        // cancel paths send it back later.
        flowOrder = info.getFlowOrder();
        //调起微信支付
        WechatPayUtils.getInstance().pay(context, info);
    }

    @Override
    public void onAliPay(WechatPayInfo info) {
        // Stored first for the same reason as in onWechatPay; this activity is passed as the
        // Alipay result callback.
        flowOrder = info.getFlowOrder();
        //调起支付宝支付
        AlipayUtils.getInstance().pay(context, info.getParams(), this);
    }

    @Override
    public void showPayList(List<SelectItem> list) {
        PayListAdapter adapter = new PayListAdapter(R.layout.item_pay, list);
        rvPay.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ba, View view, int position) {
                // Single selection: only the tapped position is marked chosen and every other item
                // is cleared. For example, tapping position 1 of three gives false, true, false,
                // then the whole list is redrawn.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                ba.notifyDataSetChanged();
                // A new parameter map is built from payGoodsBean on every tap, so each tap on
                // Alipay or WeChat sends its own request.
                HashMap<String, Object> params = new HashMap<>();
                params.put("money", payGoodsBean.getMoney());
                params.put("store_id", payGoodsBean.getStoreId());
                params.put("goods_type", payGoodsBean.getGoodsType());
                params.put("goods_name", payGoodsBean.getGoodsName());//产品名称
                params.put("order_id", payGoodsBean.getOrderId());
                // Bank and unknown types only change the selection and send no request.
                switch (list.get(position).getType()) {
                    case "ali":
                        presenter.alipayToPay(params);
                        break;
                    case "wechat":
                        presenter.wxToPay(params);
                        break;
                    case "bank":
                        break;
                    default:
                        break;
                }
            }
        });
        // The new-bank row is hidden as soon as any listed method has type bank; otherwise it
        // keeps the visibility set by the layout.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().equals("bank")) {
                llNewBank.setVisibility(View.GONE);
                break;
            }
        }
        llNewBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Delivered on the main thread; WeChat outcomes arrive as message strings, while refreshBank
     * reloads the list and rebinds a new adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onPayEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "WXChat_Successful":
                navigateToCourseOrder();
                ToastUtils.show(context, "支付成功");
                break;
            case "WXChat_error":
                cancelPayment("支付失败");
                break;
            case "WXChat_cancel":
                cancelPayment("支付取消");
                break;
            case "refreshBank":
                presenter.getPayMethods();
                break;
            default:
                break;
        }
    }

    /**
     * WeChat counterpart of cancelOrder: it sends flowOrder through wxPay instead of alipayPay,
     * then leaves the same way.
     */
    private void cancelPayment(String success) {
        HashMap<String, String> params = new HashMap<>();
        params.put("flow_order", flowOrder);
        presenter.wxPay(params);
        finishWithMessage(success);
    }

    /**
     * Opens the order detail for the same order id, then finishes this activity one second later
     * instead of at once.
     */
    private void finishWithMessage(String success) {
        ToastUtils.show(context, success);
        OrderDetailActivity.start(context, payGoodsBean.getOrderId());
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
    }

    @Override
    public void onCancelPay(ResumeOrder resumeOrder) {

    }

    @Override
    public void onSuccess(ResumeOrder resumeOrder) {

    }

    private void navigateToCourseOrder() {
        // paySuccess is posted before routing with the order id, and this activity finishes only
        // in onArrival, once the target route is reached.
        EventBus.getDefault().post(new EventMessage("paySuccess"));
        ARouter.getInstance().build("/study/CoursePaymentActivity")
                .withString("orderId", payGoodsBean.getOrderId())
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }
}
