/*
 * A course list screen for one course type, with a rounded auto-playing banner, a row of tag tabs
 * and a paged course list inside a nested scroll view. The tag response builds the tabs, and
 * building the tab at the pager's current index picks the tag and loads page one; later pages load
 * when the scroll view reaches its bottom. Every list response comes back through showGoods, which
 * appends or replaces the rows and sets the footer state. Pull-to-refresh works only while the app
 * bar is fully expanded, and it reloads the banners and page one.
 */
package com.example.module_study.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.widget.GlideCropImageLoader;
import com.example.android.lib_common.widget.ViewPagerForScrollView;
import com.example.module_study.contract.CourseContracts;
import com.example.module_study.presenter.CoursePresenterImpl;
import com.example.module_study.view.activity.CourseDetailActivity;
import com.example.module_study.view.adapter.StudyListAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.huiteng.netexpand.base.BasePresenter;
import com.welnobex.aunt.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyTypeFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, CourseContracts.CourseView {

    @BindView(R.layout.activity_wallet)
    Banner banner;
    @BindView(R.layout.activity_safety_verification)
    AppBarLayout appbarStudy;

    @BindView(R.layout.fra_course_anthology)
    CoordinatorLayout coordinator;
    @BindView(2131493342)
    TabLayout tabCourse;
    @BindView(2131493339)
    SwipeRefreshLayout swipe;
    @BindView(2131493512)
    ViewPagerForScrollView vpStudy;

    @BindView(2131493286)
    NestedScrollView scrollView;
    @BindView(2131493275)
    RecyclerView rvStudyList;        //   课程列表
    private StudyListAdapter studyAdapter;
    /**
     * Rows from the most recent response only; the adapter reads from courseItems instead.
     */
    private List<PagedResult.Goods> courseList;
    //  课程列表页码
    private int pageNum = 1;
    /**
     * True when the next response should replace the list rather than append to it.
     */
    private boolean isRefresh = true;
    /**
     * Gates bottom-of-scroll loading; it is cleared as soon as a request starts so repeated bottom
     * scroll events send only one request.
     */
    private boolean hasMore;
    private boolean isLoading;
    private int typeId;
    private String logTag = "studyScroll";
    private View loadMoreView;
    private LinearLayout loadingView;
    private FrameLayout loadEndView;
    private List<String> bannerImages;
    /**
     * Rows shown by the adapter; the adapter is built on this same list, so changes here show
     * after notifyDataSetChanged.
     */
    private List<PagedResult.Goods> courseItems = new ArrayList<>();
    /**
     * Tag sent with every list request; the selected tab sets it, and it stays 0 until the tag
     * response has been handled.
     */
    private int tagId;
    private boolean isFirstLoad;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Puts the type in the arguments bundle so initView can read it back when the fragment's view
     * is created.
     */
    static StudyTypeFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", typeId);
        StudyTypeFragment studyTypeFragment = new StudyTypeFragment();
        studyTypeFragment.setArguments(bundle);
        return studyTypeFragment;
    }

    @Override
    protected int getLayoutId() {
        return com.example.module_study.R.layout.fra_study_type;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvStudyList.setNestedScrollingEnabled(false);
        rvStudyList.setLayoutManager(new LinearLayoutManager(hostActivity));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, the type defaults to 0.
            typeId = bundle.getInt("type_id", 0);
        }
        ViewGroup vg = (ViewGroup) getActivity().getWindow().getDecorView();
        // The decor view is passed only so the footer gets layout params, and the view is not
        // attached; showGoods adds it to the adapter as a footer.
        loadMoreView = getActivity().getLayoutInflater().inflate(com.example.module_study.R.layout.view_load_more, vg, false);
        loadingView = loadMoreView.findViewById(com.example.module_study.R.id.load_more_loading_view);
        loadEndView = loadMoreView.findViewById(com.example.module_study.R.id.load_more_load_end_view);
        appbarStudy.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbarLayout, int verticalOffset) {
                // 仅在AppBar完全展开时允许下拉刷新
                if (verticalOffset >= 0) {
                    swipe.setEnabled(true);
                } else {
                    swipe.setEnabled(false);
                }
            }
        });
    }

    /**
     * Runs on each visibility. It sets up refresh and scrolling, asks for tags (whose answer
     * triggers the first list load through the tabs) and asks for the banners.
     */
    @Override
    protected void onVisible() {
        initSwipeRefresh();
        setScrollListener();
        ((CoursePresenterImpl) presenter).loadCourseTags();

        HashMap<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("type_id", typeId);
        ((CoursePresenterImpl) presenter).loadCourseBanners(bannerParams);
    }

    /**
     * Reloads the banners and page one but leaves the tags and tabs as they are.
     */
    private void reloadStudyList() {
        HashMap<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("type_id", typeId);
        ((CoursePresenterImpl) presenter).loadCourseBanners(bannerParams);
        loadFirstPage();
    }

    /**
     * Resets paging and marks the request as a refresh, so showGoods clears the old rows before
     * adding the new ones.
     */
    private void loadFirstPage() {
        pageNum = 1;
        isRefresh = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("classed_id", 40);
        params.put("tag_id", tagId);
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        ((CoursePresenterImpl) presenter).loadGoods(params);
    }

    /**
     * Load-more is driven by this listener rather than the adapter, because the list does not
     * scroll by itself inside the scroll view.
     */
    private void setScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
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
                Log.i(logTag, "measuredHeight  " + measuredHeight + "   " + "measuredHeight1  " + measuredHeight1);
                Log.i(logTag, "scrollY  " + scrollY);

                // Bottom is reached when scrollY equals content height minus viewport height, e.g.
                // 2400 - 1600 = 800; an exact match is needed.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(logTag, "BOTTOM SCROLL");
                    if (hasMore) {
                        onLoadMoreRequested();
                    }
                }
            }
        });
    }

    /**
     * Banner images are taken from each item's image URL in list order, so a click position
     * indexes back into the same items.
     */
    private void showBanners(final List<BannerItem> items) {
        bannerImages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            bannerImages.add(items.get(i).getImgUrl());
        }
        //圆角裁剪
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a 15-pixel radius; setClipToOutline below makes the
                // images honour it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
            }
        });
        banner.setClipToOutline(true);
        banner.setImages(bannerImages).setImageLoader(new GlideCropImageLoader()).setDelayTime(2500).isAutoPlay(true).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only items whose jump function is 1 open a web page; other clicks do nothing.
                if (items.size() > 0 && items.get(position).getJumpFunc() == 1) {
                    H5WebViewActivity.start(hostActivity,
                            items.get(position).getUrl());
                }
            }
        });
    }

    private void initSwipeRefresh() {
        // The spinner stays on until showGoods or showError turns it off.
        swipe.setRefreshing(true);//加载时显示刷新动画
        swipe.setColorSchemeColors(getResources().getColor(com.example.module_study.R.color.color_FF7103));

        // The refresh listener is attached in a posted runnable, so it is set after the current
        // layout pass.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadStudyList();
                        // Scrolls back to the top so the reloaded first page is in view.
                        scrollView.smoothScrollTo(0, 0);
                    }
                });
            }
        });
    }

    private void setupTabs(final List<BannerItem> items) {
        // Tags are asked for on each visibility: a repeated answer replaces the tabs and listener.
        tabCourse.clearOnTabSelectedListeners();
        tabCourse.removeAllTabs();
        for (int i = 0; i < items.size(); i++) {
            tabCourse.addTab(tabCourse.newTab());
            TabLayout.Tab tab = tabCourse.getTabAt(i);
            // A reused custom view is removed from any old parent first, because a view can have
            // only one parent.
            View view = tab.getCustomView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            // Creating the tab at this index also sets tagId and loads page one.
            int currentItem = vpStudy.getCurrentItem();
            String name = items.get(i).getValue();
            int id = items.get(i).getId();
            tab.setCustomView(createTabView(name, id, i, currentItem));
        }
        tabCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab so that only the selected one is highlighted; a tab with no
                // custom view ends the handler before the reload.
                for (int i = 0; i < tabCourse.getTabCount(); i++) {
                    View customView = tabCourse.getTabAt(i).getCustomView();
                    if (customView == null) return;
                    TextView curTextView = (TextView) customView.findViewById(com.example.module_study.R.id.tv_course_name);
                    if (i == tab.getPosition()) {
                        curTextView.setTextColor(Color.parseColor("#ff7103"));
                        curTextView.setBackgroundResource(com.example.module_study.R.drawable.bg_shape_white);
                    } else {
                        curTextView.setTextColor(Color.parseColor("#909090"));
                        curTextView.setBackgroundResource(com.example.module_study.R.drawable.bg_shape_eeeeee);
                    }
                }
                // Switching tags reloads from page one and scrolls to the top so the new list
                // starts in view.
                tagId = items.get(tab.getPosition()).getId();
                loadFirstPage();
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

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play follows the fragment's start and stop, so it does not run while the
        // fragment is not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    public void onLoadMoreRequested() {
        // Cleared before sending, so bottom scroll events that come before the response send no
        // second request.
        hasMore = false;
        isRefresh = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("classed_id", 40);
        params.put("tag_id", tagId);
        // pageNum was already advanced by the last showGoods, so this asks for the next unseen
        // page.
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        ((CoursePresenterImpl) presenter).loadGoods(params);
    }

    @Override
    public void showCourseTags(List<BannerItem> courseTags) {
        // A null list is ignored and the existing tabs stay.
        if (courseTags != null) {
            setupTabs(courseTags);
        }
    }

    @Override
    public void showCourseTypes(List<BannerItem> courseTypes) {
    }

    @Override
    public void showCourseBanners(List<BannerItem> courseBanners) {
        if (courseBanners != null) {
            showBanners(courseBanners);
        }
    }


    @Override
    public void showGoods(PagedResult result) {
        swipe.setRefreshing(false);
        courseList = result.getDataList();
        // Assumes more pages exist; a short page turns this off below.
        hasMore = true;
        // Moves paging forward even for an empty page; load-more stays off in that case anyway.
        pageNum++;
        if (isRefresh && courseItems != null) {
            courseItems.clear();
        }
        if (courseList != null) {
            courseItems.addAll(courseList);
        }
        // The adapter and footer are created once, on the first response; later responses only
        // notify the adapter.
        if (studyAdapter == null) {
            studyAdapter = new StudyListAdapter(hostActivity, courseItems);
            rvStudyList.setAdapter(studyAdapter);
            studyAdapter.addFooterView(loadMoreView);
        } else {
            studyAdapter.notifyDataSetChanged();
        }
        if (courseList != null) {
            // Fewer than 10 rows (the page size sent) means the last page; e.g. 7 rows turn off
            // load-more and show the end footer.
            if (courseList.size() == 0 || courseList.size() < 10) {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }

        if (!hasMore) {
            loadEndView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            loadEndView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each response; position indexes courseItems, which holds
        // all loaded rows.
        studyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDetailActivity.start(hostActivity, courseItems.get(position));
            }
        });

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Stops the spinner that initSwipeRefresh or a pull started.
        swipe.setRefreshing(false);
    }

    @SuppressLint("SetTextI18n")
    private View createTabView(String name, int tagId, int position, int currentPosition) {
        View view = null;
        try {
            // Inflated with no parent, because setCustomView gives it one later.
            view = LayoutInflater.from(hostActivity).inflate(com.example.module_study.R.layout.item_study_label, null);
            TextView textView = (TextView) view.findViewById(com.example.module_study.R.id.tv_course_name);
            textView.setText(name);
            if (position == currentPosition) {
                this.tagId = tagId;
                loadFirstPage();
                textView.setTextColor(Color.parseColor("#ff7103"));
                textView.setBackgroundResource(com.example.module_study.R.drawable.bg_shape_white);
            } else {
                textView.setTextColor(Color.parseColor("#909090"));
                textView.setBackgroundResource(com.example.module_study.R.drawable.bg_shape_eeeeee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Each fragment gets its own presenter; other methods cast the presenter to this type.
     */
    protected CoursePresenterImpl newPresenter() {
        return new CoursePresenterImpl();
    }

}
