/*
 * Order confirmation screen for one course purchase, driven by an OrderRequest passed in the
 * launching Intent. initData reads that request. initView shows the goods and asks the presenter
 * for gift goods, and showGiveResult then fills in the gift list and money totals. Tapping the
 * order button sends the order as JSON. showOrder stores the returned order id and starts a QR
 * payment, and showQrPayResult opens the pay page with that id and closes this screen. orderBean
 * and orderId are shared state across these steps, so the callbacks depend on this order.
 */
package com.example.module_study.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.OrderRequest;
import com.example.android.lib_common.model.OrderSummary;
import com.example.android.lib_common.model.ResultList;
import com.example.android.lib_common.model.ResultList.ResultGroup;
import com.example.android.lib_common.model.ResultList.ResultGroup.ResultDetail;
import com.example.android.lib_common.model.ResultList2.Item2.Word;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.contract.OrderContracts;
import com.example.module_study.presenter.OrderPresenterImpl;
import com.example.module_study.view.adapter.OrderGiftAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseOrderActivity extends BaseActivity implements OrderContracts.OrderView {
    @BindView(R2.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_goods_prompt)
    TextView tvGoodsPrompt;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R2.id.ll_gift)
    LinearLayout llGift;
    @BindView(R2.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R2.id.ll_choose_gift)
    LinearLayout llChooseGift;
    @BindView(R2.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R2.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R2.id.tv_gift_discount_money)
    TextView tvGiftDiscountMoney;
    @BindView(R2.id.ll_gift_discount)
    LinearLayout llGiftDiscount;
    @BindView(R2.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R2.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R2.id.tv_handle_money)
    TextView tvHandleMoney;
    @BindView(R2.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R2.id.tv_course_order)
    TextView tvCourseOrder;
    /**
     * Set only in initData. Every later method reads it, so if the activity is started without the
     * "addOrderBean" extra, initView fails with a NullPointerException.
     */
    private OrderRequest orderBean;
    /**
     * Written by showOrder and read by showQrPayResult, which takes no id from its own argument.
     */
    private String orderId;
    /**
     * showGiveResult declares a local list of the same name, so this field is not the list handed
     * to the gift adapter.
     */
    private List<Word> giftItems = new ArrayList<>();

    /**
     * The extra key must match the one read in initData, or orderBean stays null.
     */
    public static void start(Context context, OrderRequest orderRequest) {
        Intent intent = new Intent(context, CourseOrderActivity.class);
        intent.putExtra("addOrderBean", orderRequest);
        context.startActivity(intent);
    }

    /**
     * The casts to OrderPresenterImpl in the callbacks rely on this returning that type. newPresenter
     * is declared to return it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitleText("订单确认");
        titleLine.setVisibility(View.VISIBLE);
        // Turns off nested scrolling for the gift list, so it does not send nested scroll events
        // to its parent.
        rvGift.setNestedScrollingEnabled(false);
        rvGift.setLayoutManager(new LinearLayoutManager(context));
        // This has to run before initView, which dereferences orderBean right away.
        orderBean = (OrderRequest) getIntent().getSerializableExtra("addOrderBean");
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Asks for the gifts that go with this store and goods. The answer is handled in
        // showGiveResult, which is also where the total and payable amounts are first written.
        Map<String, Object> giveMap = new HashMap<>();
        giveMap.put("store_id", orderBean.getShopId());
        giveMap.put("goods_ids", orderBean.getGoodsId());
        ((OrderPresenterImpl) presenter).giveGoods(giveMap);
        // The image is loaded with rounded corners of radius 10.
        ImageLoader2.loadRounded(orderBean.getGoodsImg(), 10, ivGoodsImg);
        tvGoodsName.setText(orderBean.getGoodsName());
        tvGoodsPrompt.setText(orderBean.getGoodsPrompt());
        tvGoodsNum.setText("数量：X" + orderBean.getGoodsNum());
        // The price is wrapped as a Long before MoneyUtils.format. The same conversion is used for
        // every amount shown on this screen.
        tvGoodsMoney.setText("¥" + MoneyUtils.format(Long.valueOf(orderBean.getGoodsPrice())));
    }


    protected OrderPresenterImpl newPresenter() {
        return new OrderPresenterImpl();
    }

    /**
     * The annotation uses R2 ids, which are compile-time constants that annotations need. The
     * runtime comparisons below use R ids.
     */
    @OnClick({R2.id.ll_choose_gift, R2.id.ll_gift_discount, R2.id.ll_coupon, R2.id.tv_course_order})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_choose_gift) {
            GiftBagActivity.start(this, true, 2, 27);
        } else if (viewId == R.id.ll_gift_discount) {

        } else if (viewId == R.id.ll_coupon) {

        } else if (viewId == R.id.tv_course_order) {
            // Every field comes from orderBean. Any exception here, such as a JSON error or a null
            // gift id list, is only printed, and no order request is sent.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("order_type", orderBean.getOrderType());
                jsonObject.put("order_from", orderBean.getOrderFrom());
                jsonObject.put("goods_amount_total", orderBean.getGoodsAmountTotal());
                jsonObject.put("order_amount_total", orderBean.getOrderAmountTotal());
                jsonObject.put("address_id", orderBean.getAddressId());
                jsonObject.put("goods_id", orderBean.getGoodsId());
                jsonObject.put("shop_id", orderBean.getShopId());
                jsonObject.put("number", orderBean.getGoodsNum());
                jsonObject.put("gift_price", orderBean.getGiftPrice());
                jsonObject.put("exists_gift_price", orderBean.getExistsGiftPrice());
                JSONArray jsonArray = new JSONArray();
                // Each gift id is unboxed to int. A null element would throw, and the catch below
                // handles it.
                for (int id : orderBean.getGiftIdList()) {
                    jsonArray.put(id);
                }
                jsonObject.put("gift_id_list", jsonArray);
                // The whole order goes to fetchOrder as one serialized JSON string.
                String json = jsonObject.toString();
                ((OrderPresenterImpl) presenter).fetchOrder(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keeps the new order id for the pay step, then submits a QR payment. The price comes from
     * orderBean's order total, not from resumeOrder.
     */
    @Override
    public void showOrder(ResumeOrder resumeOrder) {
        Map<String, Object> orderMap = new HashMap<>();
        orderId = resumeOrder.getOrderId();
        orderMap.put("order_id", resumeOrder.getOrderId());
        orderMap.put("price", (orderBean.getOrderAmountTotal()));
        orderMap.put("price_type", "04");
        ((OrderPresenterImpl) presenter).submitQrPay(orderMap);

    }

    /**
     * The argument is not read. The summary takes its amounts and names from orderBean and its id
     * from the orderId that showOrder saved.
     */
    @Override
    public void showQrPayResult(ResumeOrder resumeOrder) {
        OrderSummary orderSummary = new OrderSummary();
        orderSummary.setMoney(orderBean.getOrderAmountTotal());
        orderSummary.setStoreId(orderBean.getShopId());
        orderSummary.setGoodsType(orderBean.getGoodsType());
        orderSummary.setGoodsName(orderBean.getGoodsName());
        orderSummary.setOrderId(orderId);
        ARouter.getInstance().build("/mine/PayActivity")
                .withSerializable("payGoodsBean", orderSummary)
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The screen closes only when navigation reaches the pay page, so if
                        // routing fails the user stays on the confirmation screen.
                        finish();
                    }
                });
    }
    /**
     * Only the first result group is used. With a null or empty group list nothing is updated, so
     * the total and payable texts keep their layout defaults.
     */
    @Override
    public void showGiveResult(ResultList resultList) {
        List<ResultGroup> resultGroups = resultList.getRetList();
        if (resultGroups != null && resultGroups.size() > 0) {
            ResultGroup resultGroup = resultGroups.get(0);
            // This local list is the one given to the adapter, and it hides the field of the same
            // name.
            List<ResultDetail> giftItems = resultGroup.getDetails();
            if (giftItems != null && giftItems.size() > 0) {
                llGift.setVisibility(View.VISIBLE);
                // The gift label is fixed text followed by the first group's rank.
                tvGiftName.setText("课程买1送" + resultGroup.getRank());
                OrderGiftAdapter giftAdapter = new OrderGiftAdapter(R.layout.item_order_gift, giftItems);
                rvGift.setAdapter(giftAdapter);
            } else {
                // The gift row is hidden when there are no gift details, but the money totals
                // below are still written.
                llGift.setVisibility(View.GONE);
            }
            // Formatted once and reused in both the summary line and the gift discount row, so the
            // two always show the same figure.
            String giftDiscount = MoneyUtils.format(Long.valueOf(orderBean.getGiftPrice() + orderBean.getExistsGiftPrice()));
            // The item count combines the ordered quantity with the group's rank, and the total
            // shows goodsAmountTotal. The HTML markup colours the amount.
            tvTotalMoney.setText(Html.fromHtml("共" + (orderBean.getGoodsNum() + resultGroup.getRank()) + "件商品&emsp 合计<font color='#FF5651'> ¥" + MoneyUtils.format(Long.valueOf(orderBean.getGoodsAmountTotal()))+ "</font>"));
            tvHandleMoney.setText(Html.fromHtml("共计优惠￥" + giftDiscount + "&emsp 应付总额<font color='#FF5651'> ¥" + MoneyUtils.format(Long.valueOf(orderBean.getOrderAmountTotal()))+ "</font>"));
            tvGiftDiscountMoney.setText("-¥" + giftDiscount);
            tvPayMoney.setText("应付款：¥" + MoneyUtils.format(Long.valueOf(orderBean.getOrderAmountTotal())));
        }
    }
}
