/*
 * Drives a job-listing screen that combines a rounded banner, a rotating news ticker, an
 * autoplaying video, two tabs and a work list inside a NestedScrollView under a collapsing
 * AppBarLayout. Each time the fragment becomes visible, onVisible rebuilds these widgets, resets
 * paging and fills the list through loadJobs. Tab changes call loadJobs again, and reaching the
 * scroll bottom calls it through onLoadMoreRequested after a one-second delay. The flags
 * reloadPending and hasMoreData coordinate these calls: the first decides whether the list is
 * cleared, and the second blocks repeat load requests while one is pending. Item clicks step
 * through a resume prompt, a certification prompt and then the detail page; the dialog's confirm
 * button leads to the resume page or to a pay-info request on BannerPresenter, and showPayInfo,
 * the View2 callback, opens a certification dialog from the returned link.
 */
package com.example.module_job.view.fragment;

import com.example.android.lib_common.base.AppConfig;

import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.data.UserInfoHolder;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.LinkInfo;
import com.example.android.lib_common.model.StatusItem;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.lib_common.widget.GlideCropImageLoader;
import com.example.android.lib_common.widget.ViewPagerForScrollView;
import com.example.android.lib_common.widget.video.MediaPlayerEngine;
import com.example.android.lib_common.widget.video.RoundOutlineProvider;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobPayContract;
import com.example.module_job.presenter.BannerPresenter;
import com.example.module_job.view.activity.ResumeActivity;
import com.example.module_job.view.activity.WorkDetailActivity;
import com.example.module_job.view.adapter.TabPagerAdapter;
import com.example.module_job.view.adapter.WorkListAdapter;
import com.example.module_job.view.dialog.ResumeCertificationDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.huiteng.netexpand.base.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * =============================================================
 * 工作推荐、急聘工作页面
 * 推荐关注视频
 * =============================================================
 */
public class WorkTypeFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, PromptDialog.DefineCallback, JobPayContract.View2 {
    /**
     * Log tag for the scroll listener's direction, position and bottom-detection logs.
     */
    private String logTag = "workScroll"; //scroll tag
    @BindView(R2.id.ll_go_grading)
    LinearLayout llGoGrading;
    @BindView(R2.id.ll_go_resume)
    LinearLayout llGoResume;
    @BindView(R2.id.tv_aunt_raise)
    TextView tvAuntRaise;
    @BindView(R2.id.tv_aunt_star)
    TextView tvAuntStar;
    @BindView(R2.id.tv_raise_prompt)
    TextView tvRaisePrompt;
    @BindView(R2.id.tv_star_prompt)
    TextView tvStarPrompt;
    @BindView(R2.id.cv_aunt_star)
    CardView cvAuntStar;
    @BindView(R2.id.cv_aunt_raise)
    CardView cvAuntRaise;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.rv_job)
    RecyclerView rvJob;
    @BindView(R2.id.tab_work)
    TabLayout tabWork;
    @BindView(R2.id.vf_news)
    ViewFlipper vfNews; //news
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe; //下拉刷新布局
    @BindView(R2.id.video)
    JzvdStd video;
    @BindView(R2.id.vp_job)
    ViewPagerForScrollView vpJob; //viewpager
    @BindView(R2.id.appbar_job)
    AppBarLayout appBarLayout;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.banner_job)
    Banner banner; //banner
    /**
     * App bar height in pixels, read after layout in initView. It stays 0 until that posted read
     * runs, which puts the video-release threshold at -300, so until then any collapse at all
     * releases videos.
     */
    private int appBarHeight;
    /**
     * The one list instance handed to WorkListAdapter. loadJobs clears it and appends to it in
     * place rather than reassigning it, and item clicks index into it by adapter position.
     */
    private List<StatusItem> jobs = new ArrayList<>(); //当前集合（为本页面的工作数据对象集合）
    private List<StatusItem> tempJobs; //添加到jobs的临时集合
    private TabPagerAdapter itemAdapter;
    /**
     * Reset to 1 before a full reload and incremented once at the start of each loadJobs call, so
     * it is 2 after the first load.
     */
    private int pageIndex = 1;
    /**
     * Footer shown under the list. It is inflated once in initView and attached when the adapter
     * is first created.
     */
    private View loadMoreView;
    private WorkListAdapter workAdapter;
    /**
     * When true, the next loadJobs empties jobs before appending. onVisible and tab selection set
     * it; the delayed load-more run clears it, so pages accumulate.
     */
    private boolean reloadPending = true; //reload标识
    /**
     * Guards bottom-of-scroll loading. onLoadMoreRequested sets it false at once and loadJobs sets
     * it back to true, so bottom events arriving during the one-second delay do not start extra
     * loads.
     */
    private boolean hasMoreData = true; //加载更多标识
    /**
     * Works with certPromptShown as a three-step click sequence: neither set shows the resume
     * prompt, only this one set shows the certification prompt, and both set opens the detail
     * page.
     */
    private boolean resumePromptShown = false; //是否显示过填写简历的弹窗
    private boolean certPromptShown = false; //是否显示过认证的弹窗
    List<String> bannerImages = new ArrayList<>(); //banner集合
    List<String> newsTexts = new ArrayList<>(); //首页新闻资讯模拟数据

    /**
     * The presenter comes from createBannerPresenter. onDefine casts presenter to BannerPresenter,
     * so any override of that factory must still return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createBannerPresenter();
    }

    @Override
    protected void initData() {
    }

    /**
     * 作用描述: 创建实例
     *           @param type 工作分类
     */
    static WorkTypeFragment newInstance(int type) {
        // Stores the work category in the arguments bundle under the key "type"; the framework
        // keeps arguments when it re-creates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WorkTypeFragment fragment = new WorkTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_work_type;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off.
        // The outer scroll view then drives both scrolling and load-more detection (see
        // initScrollListener).
        rvJob.setNestedScrollingEnabled(false);
        rvJob.setHasFixedSize(true);
        rvJob.setLayoutManager(new LinearLayoutManager(hostActivity));
        //把Activity页面最顶层的decorView拿出来，用于显示加载更多试图的展示
        ViewGroup viewById = (ViewGroup) getActivity().getWindow().getDecorView();
        //显示加载更多的View
        loadMoreView = getActivity().getLayoutInflater().inflate(R.layout.view_load_more, viewById, false);

        // The height is 0 before the first layout pass, so it is read in a runnable posted to run
        // after the bar is laid out.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                appBarHeight = appBarLayout.getHeight();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and becomes more negative as
                // it collapses, so pull-to-refresh works only at full expansion.
                if (verticalOffset >= 0) { //展开状态
                    swipe.setEnabled(true); //打开下拉刷新功能
                } else { //折叠状态
                    swipe.setEnabled(false); //关闭下拉刷新功能
                }
                // Videos are released once the bar has collapsed to within 300 px of its full
                // height. For example, with appBarHeight 900, any offset of -600 or lower releases
                // all Jzvd players.
                if (Math.abs(verticalOffset) > 0) {
                    // AppBarLayout 接近收起时处理视频
                    if (Math.abs(verticalOffset) >= appBarHeight - 300) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void onVisible() {
        // Every visible pass rebuilds the widgets and forces a full reload: pageIndex returns to
        // 1, and reloadPending makes loadJobs clear jobs before refilling. The item click listener
        // is attached after loadJobs because it needs the adapter that the first load creates.
        initTabs();
        initBanner(); //初始化banner
        initSwipeRefresh(); //初始化下拉刷新展示
        initVideo(); //初始化视频
        showNewbieGuide(); //新手引导
        initNewsFlipper(); //初始化首页新闻展示
        pageIndex = 1;
        reloadPending = true;
        loadJobs();
        initScrollListener(); //滑动监听
        initItemClickListener();//列表点击
    }

    /**
     * 作用描述: 初始化首页新闻展示数据
     */
    private void initNewsFlipper() {
        // Each entry carries an HTML font tag, which Html.fromHtml turns into styled text, so the
        // amount is drawn in the tag's color.
        newsTexts.clear();
        newsTexts.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>1116788.0</font>元");
        newsTexts.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>2226788.0</font>元");
        newsTexts.add("已有32334位阿姨拿到推荐奖励，奖金累计发放 <font color='#FF5651'>3336788.0</font>元");
        for (int i = 0; i < newsTexts.size(); i++) {
            // Each string gets its own inflated item view, added as a child of the ViewFlipper;
            // the flipper then cycles through its children in order every two seconds.
            View view1 = getLayoutInflater().inflate(R.layout.item_vf_news, null);
            TextView viewById = view1.findViewById(R.id.tv_vf_news);
            viewById.setText(Html.fromHtml(newsTexts.get(i)));
            vfNews.addView(view1);
        }
        vfNews.setFlipInterval(2000); //轮播时间（2秒）
        vfNews.startFlipping();
    }

    /**
     * 作用描述: 初始化tabs
     */
    private String[] tabTitles = {"工作推荐", "急聘工作"};
    private void initTabs() {
        // Tabs are created in tabTitles order, so position 0 is the recommended list and position
        // 1 the urgent list, matching the checks in onTabSelected.
        for (int i = 0; i < tabTitles.length; i++) {
            tabWork.addTab(tabWork.newTab());
            tabWork.getTabAt(i).setText(tabTitles[i]);
        }
        tabWork.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ToastUtils.show(hostActivity, "工作推荐");
                } else if (tab.getPosition() == 1) {
                    ToastUtils.show(hostActivity, "急聘工作");
                }
                // A tab change always restarts from the first page with a clearing reload, then
                // scrolls the outer view back to the top.
                pageIndex = 1;
                reloadPending = true;
                loadJobs();
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 作用描述: scroll listener
     */
    private void initScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY grows as content moves up, so scrollY > oldScrollY means the view is
                // moving toward the end of the content.
                if (scrollY > oldScrollY) {
                    Log.i(logTag, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(logTag, "Scroll UP");
                }
                if (scrollY == 0) {
                    Log.i(logTag, "TOP SCROLL");

                }
                int measuredHeight = v.getChildAt(0).getMeasuredHeight();
                int measuredHeight1 = v.getMeasuredHeight();
                Log.i(logTag, "measuredHeight  " + measuredHeight + "   measuredHeight1  " + measuredHeight1);
                Log.i(logTag, "scrollY  " + scrollY);
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. For example, content 3000 px tall in an 1800 px view hits bottom at
                // scrollY 1200. Loading starts only while hasMoreData is true, so repeated bottom
                // callbacks wait for the pending load.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(logTag, "BOTTOM SCROLL");
                    if (hasMoreData) {
                        onLoadMoreRequested();
                    }
                }
            }
        });
    }

    /**
     * 作用描述: 加载工作数据
     */
    private void loadJobs() {
        // Reopens load-more first, so the next bottom-of-scroll event after this load can trigger
        // another batch.
        hasMoreData = true;
        pageIndex++;
        // A full reload (reloadPending true) empties the shared list. A load-more keeps the
        // existing items and appends to them, so each batch adds ten more rows.
        if (reloadPending && jobs != null) {
            jobs.clear();
        }
        // Each call builds a fresh batch of ten StatusItem entries with fixed values, then appends
        // all of them to jobs.
        tempJobs = new ArrayList<>();
        tempJobs.add(new StatusItem(1, 0));
        tempJobs.add(new StatusItem(1, 2));
        tempJobs.add(new StatusItem(1, 1));
        tempJobs.add(new StatusItem(2, 0));
        tempJobs.add(new StatusItem(1, 0));
        tempJobs.add(new StatusItem(1, 2));
        tempJobs.add(new StatusItem(1, 1));
        tempJobs.add(new StatusItem(2, 0));
        tempJobs.add(new StatusItem(1, 1));
        tempJobs.add(new StatusItem(2, 0));
        if (tempJobs != null) {
            jobs.addAll(tempJobs);
        }
        // The adapter is built once, on the first load, around jobs and given the footer. Later
        // loads only call notifyDataSetChanged, because jobs has already been changed in place.
        if (workAdapter == null) {
            workAdapter = new WorkListAdapter(hostActivity, jobs);
            rvJob.setAdapter(workAdapter);
            workAdapter.addFooterView(loadMoreView);
        } else {
            workAdapter.notifyDataSetChanged();
        }
        // loadMoreComplete resets the adapter's load-more state after every batch. loadMoreEnd is
        // also called when the batch is empty or null, marking the list as finished.
        workAdapter.loadMoreComplete(); //设置完成状态
        if (tempJobs != null) {
            //数量等于0，说明没有更多数据
            if (tempJobs.size() == 0) {
                workAdapter.loadMoreEnd();
            }
        } else {
            workAdapter.loadMoreEnd();
        }
    }

    /**
     * 作用描述: fragment中 swipe（下拉刷新）切换
     */
    private void initSwipeRefresh() {
        // The refresh listener is registered inside a posted runnable, so it is attached after the
        // current layout pass. A pull only stops the refresh indicator again.
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipe.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * 作用描述:初始化banner
     */
    private void initBanner() {
        // The list is cleared first, so repeated onVisible calls keep exactly five entries, each
        // the same image URL from UserInfoHolder.
        bannerImages.clear();
        bannerImages.add(UserInfoHolder.getImageUrl());
        bannerImages.add(UserInfoHolder.getImageUrl());
        bannerImages.add(UserInfoHolder.getImageUrl());
        bannerImages.add(UserInfoHolder.getImageUrl());
        bannerImages.add(UserInfoHolder.getImageUrl());
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner's clip shape with a 15 px corner radius. This only takes
                // effect because clipping to the outline is enabled below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15.0F);
            }
        });
        //开启轮廓裁剪
        banner.setClipToOutline(true);
        //设置数据并启动轮播
        banner.setImages(bannerImages)
                .setImageLoader(new GlideCropImageLoader())
                .setDelayTime(2500)
                .isAutoPlay(true)
                .start();
        //轮播点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerImages != null && bannerImages.size() > 0) {
                    // The clicked position indexes bannerImages, so H5WebViewActivity receives the
                    // URL of that image.
                    H5WebViewActivity.start(hostActivity, bannerImages.get(position));
                }
            }
        });
    }

    /**
     * 作用描述: 当前页面从不可见到可见
     */
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is paused while the fragment is stopped and resumed on start, so the banner
        // does not keep cycling while the fragment is not shown.
        banner.startAutoPlay();
    }

    /**
     * 作用描述: 当前页面从可见到不可见
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 作用描述: fragment中 切换回来继续播放
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback restarts whenever the fragment becomes the visible page. The null check covers
        // calls that arrive before the views are bound, when video is still null.
        if (isVisibleToUser) {
            if (video != null) {
                video.startVideo();
            }
        }
    }

    @OnClick({R2.id.ll_go_grading, R2.id.ll_go_resume, R2.id.cv_aunt_star, R2.id.cv_aunt_raise})
    public void onViewClicked(View view) {
        // The four bound views share this handler and are told apart by view id.
        int id = view.getId();
        if (id == R.id.ll_go_grading) {
            ToastUtils.show(hostActivity, "立即测试");
        } else if (id == R.id.ll_go_resume) {
            // Login is judged only by a non-empty user_token in the sp_user preferences. Without
            // one, the user is routed to the login screen by its ARouter path.
            String token_tag = new PreferenceHelper(hostActivity, "sp_user").getString("user_token");
            if (!TextUtils.isEmpty(token_tag)) { //说明已登录
                openActivity(ResumeActivity.class);
            } else { //没有登录，需要去登陆页
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
        } else if (id == R.id.cv_aunt_star) {
            ToastUtils.show(hostActivity, "我的星级");
        } else if (id == R.id.cv_aunt_raise) {
            ToastUtils.show(hostActivity, "提升星级");
        }
    }

    private void showNewbieGuide() {
        //is_new为true时显示新手引导页
        boolean is_new = new PreferenceHelper(hostActivity, "sp_user").getBoolean("is_new",false);
        // is_new defaults to false and is cleared before the guide is shown, so the two-page guide
        // appears only once until something sets the flag to true again.
        if (is_new) {
            new PreferenceHelper(hostActivity, "sp_user").putBoolean("is_new", false);
            //添加引导页
            NewbieGuide.with(getActivity())
                    .setLabel("center")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance().addHighLight(llGoGrading)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.layout_guide_grading, R.id.iv_guide_bt)
                            .setBackgroundColor(getResources().getColor(R.color.black_50a)))
                    .addGuidePage(GuidePage.newInstance().addHighLight(llGoResume)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.layout_guide_resume)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    // The second page's button both removes the guide and posts a
                                    // showTopGuide event, so another subscriber can show the next
                                    // guide step.
                                    view.findViewById(R.id.iv_guide_bt).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //1、消失
                                            controller.remove();
                                            //2、通知显示顶部引导
                                            EventBus.getDefault().post(new EventMessage("showTopGuide"));
                                        }
                                    });
                                }
                            })
                            .setBackgroundColor(getResources().getColor(R.color.black_50a)))
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onScrollToEvent(EventMessage messageEvent) {
        // Reacts only to the scrollTo message. It first moves the app bar so the tabs sit at the
        // top, then shows the list guide once, marking isGuide before showing so later events skip
        // it.
        if (messageEvent.getMessage().equals("scrollTo")) {
            alignAppBarToTabs();
            String isGuide = new PreferenceHelper(hostActivity, "sp_user").getString("isGuide", "");
            //判断用户是否是老用户(有没有学习RecyerView的引导页)，如果未学习过，就学习RecyerView的引导页
            if (isGuide.equals("")) {
                // The guide highlights rvJob.getChildAt(0), the first row currently attached,
                // which exists only after the list has laid out at least one row.
                new PreferenceHelper(hostActivity, "sp_user").putString("isGuide", "isGuide");
                //添加引导页
                NewbieGuide.with(getActivity())
                        .setLabel("bottom")
                        .alwaysShow(true)
                        .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                                .addHighLight(rvJob.getChildAt(0))
                                .setLayoutRes(R.layout.layout_guide_recyclerview, R.id.iv_guide_bt)
                                .setBackgroundColor(getResources().getColor(R.color.black_50a)))
                        .show();
            }
        }
    }

    /**
     * 作用描述: 特殊情况下让AppBarLayout和TabLayout页面对齐
     */
    private void alignAppBarToTabs() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Sets the behavior's offset to minus the tab bar's Y position, lifting the app bar by
            // that distance. For example, with tabWork at y = 540 the offset becomes -540, so the
            // tabs line up with the top of the coordinator.
            appBarLayoutBehavior.setTopAndBottomOffset(-(int) tabWork.getY());
        }
    }

    /**
     * 作用描述: 列表点击（有权限跳详情界面，没有权限弹窗提示）
     */
    private void initItemClickListener() {
        // Does nothing if the adapter does not exist yet. onVisible calls this after loadJobs, so
        // the listener is set on the first visible pass.
        if (workAdapter != null) {
            workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog callback is set through a static method on PromptDialog, so it is
                    // pointed at this fragment before each prompt to make onDefine here handle the
                    // confirm button.
                    PromptDialog.setDefineCallback(WorkTypeFragment.this);
                    if (!resumePromptShown) {//如果没有显示过填写简历的弹窗
                        resumePromptShown = true;
                        // Showing the resume prompt also clears the certification flag, so the
                        // certification prompt always comes next.
                        certPromptShown = false;
                        PromptDialog.newDefineDialogWithCancel("简历没有完善", "完善简历后可查看工作", "去完善简历", true)
                                .show(getActivity().getSupportFragmentManager(), "WorkTypeFragment");
                    } else { //显示过填写简历的弹窗
                        if (!certPromptShown) { //如果没有显示过cert的弹窗
                            certPromptShown = true;
                            PromptDialog.newDefineDialogWithCancel("您还没有完成认证", "认证后可查看工作", "申请认证", true)
                                    .show(getActivity().getSupportFragmentManager(), "WorkTypeFragment");
                        } else {
                            // After both prompts have shown, clicks open the detail page with the
                            // clicked item's status. This relies on adapter positions matching
                            // jobs, the list the adapter was created with.
                            WorkDetailActivity.start(hostActivity, jobs.get(position).getStatus());
                        }
                    }
                }
            });
        }
    }

    /**
     * 作用描述: 初始化video
     */
    private String videoPath = AppConfig.baseUrl + "/342a5f7ef6124a4a8faf00e738b8bee4/cf6d9db0bd4d41f59d09ea0a81e918fd-5287d2089db37e62345123a1be272f8b.mp4";

    private void initVideo() {
        // These Jzvd settings are static, so they are shared by every player in the process. The
        // Wi-Fi tip flag is marked as already shown before any playback starts.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Jzvd.setVideoImageDisplayType(2);
        //给工作视频添加外包圆角
        video.setOutlineProvider(new RoundOutlineProvider(15.0F));
        //开启轮廓裁剪
        video.setClipToOutline(true);
        //设置video的播放地址
        video.setUp(videoPath, "", 0, MediaPlayerEngine.class);
        // CENTER_CROP scales the poster to fill the rounded player and trims the overflow.
        video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //加载封面图
        ImageLoader2.loadWithDefaultIcon(AppConfig.baseUrl + "/jzvd-pic/1bb2ebbe-140d-4e2e-abd2-9e7e564f71ac.png", video.posterImageView);
        //如果是wifi网络，自动播放视频
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            // Initial autoplay is limited to Wi-Fi, although setUserVisibleHint still calls
            // startVideo on any network.
            video.startVideo();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // hasMoreData drops to false immediately. A Handler bound to the calling thread's Looper
        // then runs the append after 1000 ms with reloadPending false, so the new batch is added
        // to the existing rows.
        hasMoreData = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadPending = false;
                loadJobs();
            }
        }, 1000);
    }

    //当网络请求失败的时候回调到这个方法
    @Override
    public void showError(int code, String msg) {
        // The base class handles the error first, then the list footer switches to its failed
        // state.
        super.showError(code, msg);
        if (workAdapter != null) { //网络请求失败时，如果一启动就是网络请求失败，workAdapter可能为空，就不调用加载失败
            workAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDefine() {
        // The certification flag is checked first: the resume flag stays set once the resume
        // prompt has shown.
        if (certPromptShown) {
            // Confirming after the certification prompt requests pay info with an empty parameter
            // map. Confirming after only the resume prompt opens the resume page.
            ToastUtils.show(hostActivity,"调接口");
            ((BannerPresenter) presenter).requestPayInfo(new HashMap());
        } else if (resumePromptShown) {
            openActivity(ResumeActivity.class);
        }
    }

    protected BannerPresenter createBannerPresenter() {
        return new BannerPresenter();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPayInfo(LinkInfo linkInfo) {
        // Builds the certification dialog from the returned link's title and URL and shows it on
        // the activity's fragment manager under a fixed tag.
        ResumeCertificationDialog.newInstance(linkInfo.getTitle(), linkInfo.getUrl())
                .show(getActivity().getSupportFragmentManager(), "ResumeCertificationDialog");
    }
}
