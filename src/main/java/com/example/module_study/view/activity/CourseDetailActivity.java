/*
 * Shows one course's detail page and drives its bottom-bar purchase or enrollment flow. It starts
 * from the list item passed in the launch intent, then asks the presenter for full details. The
 * presenter calls back into showCourse, showGoodsModels, showAzeroOrderResult or showError.
 * courseDetail stays null until the first successful load; the pay button, the spec dialog and the
 * error handling all check it. Scrolling the app bar fades the title, swaps the toolbar style and
 * nudges the promotion icon. A Handler slides the icon back once scrolling has paused.
 */
package com.example.module_study.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.OrderRequest;
import com.example.android.lib_common.model.PagedResult;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.DimenUtils;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.ShareDialog;
import com.example.android.lib_common.view.dialog.ShareImgDialog;
import com.example.android.lib_common.widget.EnhanceTabLayout;
import com.example.android.lib_common.widget.FontTagHandler;
import com.example.android.lib_common.widget.GlideImageLoader;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.contract.AuntContracts;
import com.example.module_study.presenter.AuntPresenterImpl;
import com.example.module_study.view.adapter.CourseDiscountAdapter;
import com.example.module_study.view.adapter.CustomTabPagerAdapter;
import com.example.module_study.view.dialog.CourseDiscountDialog;
import com.example.module_study.view.dialog.CourseNormDialog;
import com.example.module_study.view.fragment.CourseAnthologyFragment;
import com.example.module_study.view.fragment.CourseDataFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情页
 */
public class CourseDetailActivity extends BaseActivity implements AuntContracts.AuntView, CourseNormDialog.SelectionListener {
    @BindView(R2.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.iv_promotion)
    ImageView ivPromotion;
    @BindView(R2.id.banner_course)
    Banner bannerCourse;
    @BindView(R2.id.tab_course_en)
    EnhanceTabLayout tabCourseEn;
    @BindView(R2.id.vp_course)
    ViewPager vpCourse;
    @BindView(R2.id.tv_course_name)
    LoaderTextView tvCourseName;
    @BindView(R2.id.tv_watch_num)
    LoaderTextView tvWatchNum;
    @BindView(R2.id.tv_course_price)
    LoaderTextView tvCoursePrice;
    @BindView(R2.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R2.id.ll_choose_type)
    LinearLayout llChooseType;
    @BindView(R2.id.tv_choose_content)
    TextView tvChooseContent;
    @BindView(R2.id.tv_course_pay)
    LoaderTextView tvCoursePay;
    @BindView(R2.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.com_top_view)
    View com_top_view;
    @BindView(R2.id.iv_course_share)
    ImageView ivCourseShare;
    @BindView(R2.id.fra_course)
    FrameLayout fraCourse;
    @BindView(R2.id.tv_course_Prompt)
    TextView tvCoursePrompt;
    @BindView(R2.id.ll_course_prompt)
    LinearLayout llCoursePrompt;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_course_present)
    LoaderTextView tvCoursePresent;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    /**
     * Divisor for the title and back-icon alpha in the offset listener. It starts at 1 so that
     * division works before measureScrollRange stores the real app bar scroll range.
     */
    private int toolbarScrollRange = 1;
    /**
     * Tab labels added in order by initTabs. They match the two pages that initTabs registers on
     * the pager.
     */
    private String[] tabTitles = new String[]{"课程资料", "课程选集"};

    private int courseId;
    /**
     * Base info from the last successful load. While it is null, showError shows the full-page
     * error state and the pay button does nothing.
     */
    private CourseDetailBean.CourseBaseInfo courseDetail;
    /**
     * Spec values most recently picked in CourseNormDialog. They are handed back to the dialog on
     * the next open so it can restore the selection.
     */
    private HashMap<String, GoodsModelBean.GoodsSpec.GoodsSpecValue> selectedNorms;
    /**
     * Reused buffer for the "selected" label. onSelectionChanged clears it before each rebuild so
     * old picks do not pile up.
     */
    private StringBuffer selectedText = new StringBuffer();

    private List<String> bannerImages;
    private String coverUrl;
    /**
     * Taken from the loaded detail. The consultation row copies it to the clipboard, and does
     * nothing while it is null.
     */
    private String consultUrl;

    @BindView(R2.id.iv_bottom_prompt)
    ImageView ivBottomPrompt;
    @BindView(R2.id.tv_bottom_prompt)
    LoaderTextView tvBottomPrompt;
    @BindView(R2.id.ll_consultation)
    LinearLayout llConsultation;
    @BindView(R2.id.ll_load_view)
    LinearLayout llLoadView;
    /**
     * Holds the latest promotion-icon animation. Both the scroll listener and promotionHandler
     * replace it.
     */
    private ObjectAnimator promotionAnimator;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_new_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("");
        super.toolbar.setVisibility(View.GONE);
        // Stays unclickable until updateBottomBar runs after a successful load. It stays
        // unclickable for good if the course is off sale.
        tvCoursePay.setClickable(false);
        // Requires start or another caller to supply a non-null goods under this key; the fields
        // are read without checks.
        PagedResult.Goods goods = (PagedResult.Goods) getIntent().getSerializableExtra("dataListBean");
        courseId = goods.getId();
        // Name, watch count, price and cover are filled from the list item, so the page has
        // content before the detail request returns. showCourse later overwrites them.
        tvCourseName.setText(goods.getName());
        tvWatchNum.setText(Html.fromHtml("已有<font color='#FF5651'>" + goods.getReadNum() + "</font>人观看"));
        // FontTagHandler renders the custom myfont tags, so the currency sign is drawn at 36px and
        // the formatted price at 60px.
        tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>¥  </myfont><myfont  size='60px'>"
                + MoneyUtils.format(goods.getNewPrice()) + "</myfont>", null, new FontTagHandler("myfont")));
        initBanner(goods.getCoverImg());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // With no connection, the request is skipped and showLoadError shows the empty state. The
        // retry tap in onClick reloads later.
        if (NetworkUtils.isConnected()) {
            ((AuntPresenterImpl)presenter).loadCourse(String.valueOf(courseId));
        } else {
            showLoadError();
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Title alpha is the fraction of the scroll range used. For example, an offset of
                // -150 with a range of 300 gives 0.5.
                tvTitle.setAlpha(Math.abs(verticalOffset * 1.0f / toolbarScrollRange * 1.0f));
                // Any non-zero offset jumps the promotion icon 30px to the right at once. The
                // pending return message is then cancelled and reposted with a one-second delay.
                // The icon therefore slides back only after offsets stop changing for a second.
                if (Math.abs(verticalOffset) != 0) {//设置动画start
                    promotionAnimator = ObjectAnimator.ofFloat(ivPromotion, "translationX", 0.0f, 30f);
                    promotionAnimator.setDuration(0);
                    promotionAnimator.start();
                    promotionHandler.removeCallbacksAndMessages(null);
                    promotionHandler.sendEmptyMessageDelayed(1, 1000);
                }
                Log.e("example_Project", "onOffsetChanged: " + Math.abs(verticalOffset));
                // Past 150dp of scroll, the toolbar turns white with the dark back icon and a
                // white status bar. Below that, it stays transparent with the white back icon at
                // full alpha.
                if (Math.abs(verticalOffset) >= DimenUtils.dpToPx(context,150 ) ) {
                    toolbar.setBackgroundColor(Color.WHITE);
                    ivBack.setAlpha(Math.abs(verticalOffset * 1.0f / toolbarScrollRange * 1.0f));
                    ivBack.setImageResource(R.mipmap.iv_back);
                    ImmersionBar.with(CourseDetailActivity.this)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.white)
                            .init();
                } else {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    ivBack.setAlpha(1.0f);
                    ivBack.setImageResource(R.mipmap.iv_back_white);
                    ImmersionBar.with(CourseDetailActivity.this)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.transparent)
                            .init();
                }
            }
        });
    }
    /**
     * Requires a non-null list. An empty list hides the whole discount row.
     */
    private void showDiscounts(List<CourseDetailBean.CourseDiscount> discounts) {
        if (discounts.size() > 0) {
            llDiscount.setVisibility(View.VISIBLE);
            // The coupon prompt uses the last discount's coupon names and shows only the first
            // one. The prompt stays hidden when that list is null or empty.
            List<String> promptList = discounts.get(discounts.size() - 1).getCouponNames();
            if (promptList !=null && promptList.size() > 0){
                llCoursePrompt.setVisibility(View.VISIBLE);
                tvCoursePrompt.setText(Html.fromHtml("当前商品可使用  <font color='#FF7103'>" +
                        promptList.get(0)+"</font>"));
            }
            CourseDiscountAdapter adapter = new CourseDiscountAdapter(R.layout.item_course_discount, discounts);
            rvDiscount.setLayoutManager(new LinearLayoutManager(context));
            rvDiscount.setAdapter(adapter);
            // Tapping any discount item opens the same dialog as tapping the discount row itself.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                CourseDiscountDialog.newInstance().show(getSupportFragmentManager(), "CourseDetailActivity1");
            });
        } else {
            llDiscount.setVisibility(View.GONE);
        }
    }
    /**
     * The banner holds a single image, the cover URL, and auto-plays every 2500 ms. onStart and
     * onStop resume and pause that auto-play.
     */
    private void initBanner(String coverImg) {
        coverUrl = coverImg;
        //集合的创建和添加
        bannerImages = new ArrayList<>();
        bannerImages.add(coverUrl);
        bannerCourse.setImages(bannerImages)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(2500)
                .isAutoPlay(true).start();
        bannerCourse.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the tapped image's URL in the web view activity. With one image, position
                // is 0.
                if (bannerImages != null && bannerImages.size() > 0) {
                    H5WebViewActivity.start(context,bannerImages.get(position));
                }
            }

        });
    }
    @OnClick({R2.id.iv_promotion,R2.id.iv_back, R2.id.ll_discount, R2.id.ll_choose_type,
            R2.id.tv_course_pay, R2.id.iv_course_share,R2.id.ll_consultation,R2.id.iv_close})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_course_share) {
            // Share dialog built with a QR code and fixed title, text and link. It does not depend
            // on the loaded course.
            ShareDialog.newInstanceWithQr(3, "示例招聘课程分享", "来示例招聘看看课程吧",
                    "https://share.example/p/course",true)
                    .show(getSupportFragmentManager(), "CourseDetailActivity");
        } else if (viewId == R.id.iv_promotion) {
            ShareImgDialog.newInstance().show(getSupportFragmentManager(),"ShareImgDialog");
        }else if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.ll_discount) {
            CourseDiscountDialog.newInstance().show(getSupportFragmentManager(), "CourseDetailActivity1");
        } else if (viewId == R.id.ll_choose_type) {
            ((AuntPresenterImpl)presenter).loadGoodsModels(String.valueOf(courseId));
        } else if (viewId == R.id.ll_consultation) {//在线咨询
            if (consultUrl != null) {
                ClipboardUtils.copy(context,consultUrl);
            }
        } else if (viewId == R.id.tv_course_pay) {
            // Ignored until a detail load has succeeded, in addition to the button being
            // unclickable before then.
            if (courseDetail != null) {
                //收费课程
                if (courseDetail.getClassedId() == 41) {
                    // A zero-price paid course creates an order straight away from goods id and
                    // fixed type, source and shop values. The result comes back in
                    // showAzeroOrderResult.
                    if (courseDetail.isAzero()) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_type", 1);
                        map.put("order_from", 2);
                        map.put("goods_id", courseDetail.getGoodsId());
                        map.put("shop_id", 0);
                        ((AuntPresenterImpl)presenter).submitAzeroOrder(map);
                    } else if (courseDetail.isPurchased()) {//已购买
                        openActivity(GoStudyActivity.class);
                    } else {//未购买
                        openOrderPage();
                    }
                } else {//免费课程
                    if (courseDetail.isEnrolled()) {//已报名
                        ToastUtils.show(context,"已报名");
                    } else {//未报名
                        ToastUtils.show(context,"立即报名");
                    }
                }
            }
        } else if (viewId == R.id.iv_close) {
            llCoursePrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an order for one unit of this course. The course price is used as goods price, goods
     * total and order total, with address, shop and gift amounts set to 0. The request is then
     * passed to CourseOrderActivity. Requires courseDetail to be non-null.
     */
    private void openOrderPage() {
        OrderRequest request = new OrderRequest();
        request.setOrderType(1);
        request.setOrderFrom(2);
        request.setGoodsAmountTotal(courseDetail.getPrice());
        request.setOrderAmountTotal(courseDetail.getPrice());
        request.setAddressId(0);
        request.setGoodsId(courseDetail.getGoodsId());
        request.setShopId(0);
        request.setGiftPrice(0);
        request.setExistsGiftPrice(0);
        request.setGiftIdList(new ArrayList<>());
        request.setGoodsImg(courseDetail.getCoverImg());
        request.setGoodsName(courseDetail.getName());
        // The goods type is the course's class id in string form.
        request.setGoodsType(String.valueOf(courseDetail.getClassedId()));
        request.setGoodsPrompt("");
        request.setGoodsPrice(courseDetail.getPrice());
        request.setGoodsNum(1);
        CourseOrderActivity.start(context, request);
    }

    @Override
    public void onStart() {
        super.onStart();
        bannerCourse.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerCourse.stopAutoPlay();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player whenever the page is paused, so playback does not continue
        // in the background.
        Jzvd.releaseAllVideos();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onSelectionChanged(HashMap<String, GoodsModelBean.GoodsSpec.GoodsSpecValue> selectList) {
        selectedNorms = selectList;
        selectedText.delete(0, selectedText.length());//清空已选文字
        for (Map.Entry<String, GoodsModelBean.GoodsSpec.GoodsSpecValue> entry : selectList.entrySet()) {
            selectedText.append("“");
            selectedText.append(entry.getValue().getName());
            selectedText.append("” ");
        }
        if (selectedText.length() == 0) {
            tvChooseContent.setText("请选择");
        } else {
            tvChooseContent.setText("已选：" + selectedText.toString());
        }
    }

    /**
     * Runs on the main thread for each EventMessage. Only the "finishActivity" message closes the
     * page; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void handleFinishEvent(EventMessage message) {
        switch (message.getMessage()) {
            case "finishActivity":
                finish();
                break;
        }
    }

    @Override
    public void showCourse(CourseDetailBean courseDetailBean) {
        // Undoes what showLoadError set (empty state, visible title bar, fitsSystemWindows true,
        // white status bar) so content draws under a transparent status bar again.
        super.toolbar.setVisibility(View.GONE);
        // Hides the loading placeholder and the empty or loading states that earlier calls may
        // have shown.
        llLoadView.setVisibility(View.GONE);
        hideEmptyState();
        hideLoading();
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .init();
        // Posted so the scroll range is read after the app bar has been laid out with the new
        // content. A value read earlier could be out of date.
        appBarLayout.post(this::measureScrollRange);
        ivCourseShare.setImageResource(R.mipmap.iv_course_share);
        // Setting this marks the first load as done. From then on, showError leaves the content in
        // place.
        courseDetail = courseDetailBean.getBaseInfo();
        consultUrl = courseDetail.getConsultUrl();
        tvCourseName.setText(courseDetail.getName());
        // The subtitle row is shown only when the present text is non-empty, and hidden otherwise.
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getPresent())) {
            tvCoursePresent.setText(courseDetail.getPresent());
            tvCoursePresent.setVisibility(View.VISIBLE);
        } else {
            tvCoursePresent.setVisibility(View.GONE);
        }
        tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>¥  </myfont><myfont  size='60px'>" + MoneyUtils.format(courseDetail.getPrice()) + "</myfont>", null, new FontTagHandler("myfont")));
        tvWatchNum.setText(Html.fromHtml("已有<font color='#FF5651'>" + courseDetail.getWatchNum() + "</font>人观看"));
        // Discounts, tabs and the bottom bar are filled only after courseDetail is set. initTabs
        // and updateBottomBar both read the purchased flag from it.
        showDiscounts(courseDetailBean.getDiscounts());
        initTabs(courseDetailBean);
        updateBottomBar(courseDetail);
    }

    private void measureScrollRange() {
        // 重新计算最大向上滚动距离
        toolbarScrollRange = appBarLayout.getTotalScrollRange();
    }

    /**
     * Sets the pay button's text, color and clickability, and the consultation row, from sale
     * state, class id and purchase or enrollment flags. The spec-choice row is hidden in both the
     * on-sale and off-sale branches.
     */
    private void updateBottomBar(CourseDetailBean.CourseBaseInfo detailBean) {
        ivPromotion.setVisibility(View.VISIBLE);
        // An off-sale course gets a grey, unclickable button and no consultation or spec rows,
        // whatever its other flags.
        if (!detailBean.isOnSale()) {
            tvCoursePay.setText("课程已下架");
            tvCoursePay.setBackgroundColor(Color.parseColor("#909090"));
            tvCoursePay.setClickable(false);
            llConsultation.setVisibility(View.GONE);
            llChooseType.setVisibility(View.GONE);
        } else {
            llChooseType.setVisibility(View.GONE);
            tvCoursePay.setBackgroundColor(Color.parseColor("#ff7103"));
            tvCoursePay.setClickable(true);
            if (detailBean.getClassedId() == 41) { //收费
                if (detailBean.isAzero()) {
                    tvCoursePay.setText("立即购买");
                    tvBottomPrompt.setText("在线咨询");
                    ivBottomPrompt.setImageResource(R.mipmap.iv_course_advisory);
                } else if (detailBean.isPurchased()) {//已购买
                    tvCoursePay.setText("我要上课");
                    llConsultation.setVisibility(View.GONE);
                } else {//未购买
                    tvCoursePay.setText("立即购买");
                    tvBottomPrompt.setText("在线咨询");
                    ivBottomPrompt.setImageResource(R.mipmap.iv_course_advisory);
                }
            } else {//免费
                if (detailBean.isEnrolled()) {//已报名
                    tvCoursePay.setText("已报名");
                    llConsultation.setVisibility(View.GONE);
                } else {//未报名
                    tvCoursePay.setText("立即报名");
                    tvBottomPrompt.setText("在线咨询");
                    ivBottomPrompt.setImageResource(R.mipmap.iv_course_advisory);
                }
            }
        }
    }

    @Override
    public void showClueResult(ResumeOrder result) {

    }

    @Override
    public void showGoodsModels(GoodsModelBean goodsModel) {
        // Needs a loaded course. Otherwise only a toast is shown. The listener is set on the
        // dialog class before the instance is created, so picks come back to onSelectionChanged.
        if (courseDetail != null) {
            CourseNormDialog.setListener(this);
            CourseNormDialog.newInstance(goodsModel,courseDetail,selectedNorms).show(getSupportFragmentManager(), "CourseDetailActivity");
        } else {
            ToastUtils.show(context,"课程信息为空");
        }
    }

    @Override
    public void showAzeroOrderResult(ResumeOrder result) {
        // Goes to the payment page through the router, passing only the returned order id.
        ARouter.getInstance()
                .build("/study/CoursePaymentActivity")
                .withString("orderId", result.getOrderId())
                .navigation();
    }

    /**
     * Adds one tab per title. It then registers one page for course materials and one for the
     * lesson list, each told whether the course is purchased. Finally it links the tab layout and
     * pager in both directions.
     */
    private void initTabs(CourseDetailBean courseDetailBean) {
        for (String title : tabTitles) {
            tabCourseEn.addTab(title);
        }
        CustomTabPagerAdapter adapter = new CustomTabPagerAdapter(getSupportFragmentManager(), context);
        adapter.addPage(CourseDataFragment.newInstance(courseDetailBean.getIntroduction(),
                courseDetailBean.getCommentList(), courseDetailBean.getCommentCount(), courseDetail.isPurchased(), courseDetailBean.isComment()), "课程资料");
        adapter.addPage(CourseAnthologyFragment.newInstance(courseDetailBean.getPpt(), courseDetailBean.getLessonList(), courseDetail.isPurchased()), "课程选集");
        vpCourse.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when swiping
        // between them.
        vpCourse.setOffscreenPageLimit(3);
        vpCourse.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCourseEn.getTabLayout()));
        tabCourseEn.setupWithViewPager(vpCourse);
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // Tapping the empty-state prompt shows loading and asks for the course again. The result
        // goes back through showCourse or showError.
        if (viewId == R.id.rl_empty_prompt) {
            showLoading();
            ((AuntPresenterImpl)presenter).loadCourse(String.valueOf(courseId));
        }
    }
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        //首次加载失败
        if (courseDetail == null) {
            showLoadError();
        }
    }
    /**
     * Shows the base toolbar and the type-1 empty state. Content is fitted below a white status
     * bar, the reverse of the transparent, full-bleed setup that showCourse restores.
     */
    private void showLoadError() {
        hideEmptyState();
        super.toolbar.setVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        showEmptyState(1);
    }

    protected AuntPresenterImpl newPresenter() {
        return new AuntPresenterImpl();
    }

    /**
     * Puts the goods under the key that initData reads. Callers must pass a non-null goods,
     * because initData reads its fields directly.
     */
    public static void start(Context context, PagedResult.Goods goods) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("dataListBean", goods);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler promotionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//设置动画start
                promotionAnimator = ObjectAnimator.ofFloat(ivPromotion, "translationX", 30f, 0f);
                promotionAnimator.setDuration(500);
                promotionAnimator.start();
            }
        }
    };
}
