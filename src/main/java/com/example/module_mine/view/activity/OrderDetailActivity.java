/*
 * Shows one order's details: it loads the order by id through the presenter, then fills status,
 * goods, money totals and a payment-info list from the returned OrderInfo in showOrderDetail. A
 * fetch runs from initView when the network is connected, on every resume with a non-empty id, on
 * retry from the empty state, when the payment countdown ends, and in onOrderChanged. For status 1
 * a cancel action appears, plus a payment countdown when orderFrom is 2. Confirming the cancel
 * dialog calls updateOrderStatus. The countdown timer is dropped on pause and destroy and rebuilt
 * from the next response.
 */
package com.example.module_mine.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.OrderInfo;
import com.example.android.lib_common.model.OrderSummary;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.DateUtils;
import com.example.android.lib_common.utils.ExperienceFormatter;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.api.AuntOrderContract;
import com.example.module_mine.presenter.CollectPresenter;
import com.example.module_mine.view.adapter.OrderGoodsDetailAdapter;
import com.example.module_mine.view.adapter.OrderInfoAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<AuntOrderContract.AuntOrderView, CollectPresenter> implements PromptDialog.DefineCallback,
        AuntOrderContract.AuntOrderView {
    /**
     * Filled by the router injector from the "orderId" extra and read again from the intent in
     * initData, so launches through start() and through the route both supply it.
     */
    @Autowired
    String orderId;
    @BindView(R.id.tv_order_status)
    LoaderTextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    LoaderTextView tvOrderTime;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_goods_total_money)
    LoaderTextView tvGoodsTotalMoney;
    @BindView(R.id.tv_gift_discount_name)
    LoaderTextView tvGiftDiscountName;
    @BindView(R.id.tv_gift_discount_money)
    LoaderTextView tvGiftDiscountMoney;
    @BindView(R.id.ll_gift_discount)
    LinearLayout llGiftDiscount;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_handle_money)
    LoaderTextView tvHandleMoney;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.rl_load_view)
    RelativeLayout rlLoadView;
    /**
     * Last order received; stays null until the first response, which is why the customer-service
     * click checks it.
     */
    private OrderInfo orderDetail;
    /**
     * Zero until the first response; the button and title actions treat 1 as awaiting payment.
     */
    private int orderStatus;//订单状态
    /**
     * Payment countdown, created at most once per resume and cancelled and nulled in onPause and
     * onDestroy, so a later response builds a fresh one from the server's remaining time.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("订单详情");
        titleLine.setVisibility(View.VISIBLE);
        orderId = getIntent().getStringExtra("orderId");

        rvGoods.setNestedScrollingEnabled(false);
        rvOrderInfo.setNestedScrollingEnabled(false);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView() {
        // Without a connection no request is made and empty state 1 is shown; onClick handles its
        // retry prompt.
        if (NetworkUtils.isConnected()) {
            requestOrderDetail();
        } else {
            showEmptyState(1);
        }
    }

    /**
     * Uses the same "orderId" key that the injector and initData read.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_customer, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer://客服
                if (orderDetail != null) {
                    // Copies the after-sales phone number; nothing happens before the order has
                    // loaded.
                    ClipboardUtils.copy(context, orderDetail.getAfterSalesmanPhone());
                }
                break;
            case R.id.tv_button:
                if (orderStatus == 1) {//待付款
                    // Builds the payment summary from the loaded order: the amount is the payable
                    // total also shown in tvHandleMoney. Goods type and name come from the first
                    // goods entry only when the list is non-empty; e.g. goods [A, B] gives A's
                    // type and name.
                    OrderSummary payGoodsBean = new OrderSummary();
                    payGoodsBean.setMoney(orderDetail.getOrderNonAmount());
                    payGoodsBean.setStoreId(orderDetail.getShopId());
                    if (orderDetail.getGoods() != null && orderDetail.getGoods().size() > 0) {
                        payGoodsBean.setGoodsType(orderDetail.getGoods().get(0).getGoodsType());
                        payGoodsBean.setGoodsName(orderDetail.getGoods().get(0).getGoodsName());
                    }
                    payGoodsBean.setOrderId(orderDetail.getOrderId());
                    ARouter.getInstance().build("/mine/PayActivity")
                            .withSerializable("payGoodsBean", payGoodsBean)
                            .navigation();
                } else {
                    // Any other status that leaves the button visible opens the evaluation screen.
                    ARouter.getInstance().build("/study/DoEvaluationActivity").navigation();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the page shows the current order after returning from
        // another screen; a null or empty id skips the request.
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            requestOrderDetail();
        }
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderInfo orderDetail) {
        // Keeps the order for the click handlers, then swaps the loading placeholder for the real
        // content.
        this.orderDetail = orderDetail;
        hideLoading();
        hideEmptyState();
        rlLoadView.setVisibility(View.GONE);
        tvCustomer.setVisibility(View.VISIBLE);
        tvButton.setVisibility(View.VISIBLE);
        orderStatus = orderDetail.getOrderStatus();
        tvOrderStatus.setText(ExperienceFormatter.getPayStatus(orderStatus));
        // The action button is shown for every status except 2, 3, 5, 6, 7, 9 and 10; e.g. status
        // 1 or 4 keeps it visible.
        if (orderStatus != 2 && orderStatus != 3 && orderStatus != 5
                && orderStatus != 6 && orderStatus != 7 && orderStatus != 9 && orderStatus != 10) {
            tvButton.setVisibility(View.VISIBLE);
        } else {
            tvButton.setVisibility(View.GONE);
        }
        // For status 1 the button reads "去付款" only when orderFrom is 2 and otherwise keeps its
        // current text, and the title's right action offers cancelling. Any other status labels
        // the button "评价" and hides both the cancel action and the countdown.
        if (orderStatus == 1) {
            if (orderDetail.getOrderFrom() == 2) {
                tvButton.setText("去付款");
                tvOrderTime.setVisibility(View.VISIBLE);
                // Created only when none exists, so repeated responses while the page stays
                // resumed do not stack timers; it runs for the server's remaining milliseconds and
                // ticks once a second.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(orderDetail.getCountDown(), 1000) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvOrderTime.setText(Html.fromHtml("付款剩余时间" + "  <font color='#FF5651'>"
                                    + DateUtils.formatDuration(millisUntilFinished) + "</font>"));
                        }

                        @Override
                        public void onFinish() {
                            // When time runs out the order is fetched again, so the new status
                            // replaces the countdown.
                            requestOrderDetail();
                        }
                    };
                    countDownTimer.start();
                }
            }
            rightTextView.setText("取消订单");
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            tvButton.setText("评价");
            rightTextView.setVisibility(View.GONE);
            tvOrderTime.setVisibility(View.GONE);
        }
        // Gifts are appended to the goods list and the child goods are attached to its first
        // entry; e.g. goods [A] and gifts [G] give rows [A, G], with A carrying the child goods.
        // This changes the lists held by orderDetail itself.
        List<OrderInfo.ChildGoods> goodsList = orderDetail.getChildGoods();
        List<OrderInfo.OrderGoods> goods = orderDetail.getGoods();
        goods.addAll(orderDetail.getGifts());
        if (goodsList.size() > 0) {
            goods.get(0).setChildGoods(goodsList);
        }
        OrderGoodsDetailAdapter goodsDetailAdapter = new OrderGoodsDetailAdapter(R.layout.item_order_goods, goods);
        rvGoods.setAdapter(goodsDetailAdapter);
        tvGoodsTotalMoney.setText(Html.fromHtml("共" + orderDetail.getGoodsTotal() +
                "件商品&emsp 合计 <font color='#FF5651'>¥" +
                MoneyUtils.format(orderDetail.getGoodsAmountTotal()) + "</font>"));
        // The gift discount is the sum of the two gift prices; e.g. 5 and 3 display as "-¥"
        // followed by the formatted 8.
        String discountMoney = MoneyUtils.format(orderDetail.getGiftPrice() + orderDetail.getExistsGiftPrice());
        tvHandleMoney.setText(Html.fromHtml("共计优惠￥" + MoneyUtils.format(orderDetail.getDiscountAmount()) +
                "&emsp 应付总额<font color='#FF5651'> ¥" + MoneyUtils.format(orderDetail.getOrderNonAmount()) + "</font>"));
        tvGiftDiscountName.setText("赠品优惠");
        tvGiftDiscountMoney.setText("-¥" + discountMoney);
        // 将订单基本信息插入到支付信息列表首位
        List<OrderInfo.PayInfo> payList = orderDetail.getPay();
        // The inserted first row carries the order id, the recipient as "name phone", the creation
        // time and getShareOne(); the rows after it come from the order's pay list.
        String firstName = orderDetail.getAddressObj().getRealname();
        String secondName = orderDetail.getAddressObj().getTelphone();
        payList.add(0, new OrderInfo.PayInfo(orderDetail.getOrderId(), firstName + " " + secondName,
                orderDetail.getDtCreate(), orderDetail.getShareOne()));
        OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(R.layout.item_order_info, payList);
        rvOrderInfo.setAdapter(orderInfoAdapter);
        // The copy buttons read from payList by adapter position, so position 0 is the inserted
        // order row.
        orderInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy_order_number:
                        copyToClipboard("订单编号", payList.get(position).getOrderID());
                        break;
                    case R.id.tv_copy_trade_number:
                        copyToClipboard("交易单号", payList.get(position).getOutTradeNo());
                        break;
                }
            }
        });
    }

    @Override
    public void onOrderChanged(ResumeOrder order) {
        // Reloads the order so the screen reflects the changed status.
        requestOrderDetail();
    }

    /**
     * Puts content on the system clipboard as plain text labelled with title, then confirms with a
     * toast.
     */
    public void copyToClipboard(String title, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(title, content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.show(context, "复制成功");
    }

    @Override
    public void showError(int error, String msg) {
        // After the base handling, hides loading and shows empty state 1, whose prompt retries
        // through onClick.
        super.showError(error, msg);
        hideLoading();
        showEmptyState(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Retry from the empty state: shows loading and requests the order again.
            case R.id.rl_empty_prompt:
                showLoading();
                requestOrderDetail();
                break;
            case R.id.tv_right:
                // Registers this activity as the dialog's static callback before showing it;
                // confirming lands in onDefine.
                PromptDialog.setDefineCallback(this);
                PromptDialog.newTitleDialog("确定要取消订单吗？")
                        .show(getSupportFragmentManager(), "OrderDetailActivity");
                break;
        }
    }

    private void requestOrderDetail() {
        // Sends the current orderId under "order_id"; the result arrives in showOrderDetail or
        // showError.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        presenter.getOrder(params);
    }

    @Override
    public void onDefine() {
        // Asks the presenter to change this order's status, sending the id under the same
        // "order_id" key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        presenter.updateOrderStatus(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the timer here means no ticks update a paused page; the reload in onResume
        // creates a new one from fresh remaining time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
