/*
 * Shows a coupon list under four status tabs and fills it with placeholder batches of ten strings.
 * onVisible rebuilds the tabs and triggers a refresh; loadPage appends a batch to couponData,
 * creates the adapter on its first call and afterwards only notifies it. Selecting a tab restyles
 * every tab and refreshes from the top. Reaching the list end asks onLoadMoreRequested for another
 * batch after a one-second delay. The flag refreshing is shared between these paths and decides
 * whether loadPage clears the list first.
 */
package com.example.module_mine.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.view.adapter.CardCouponAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 卡券页面fragment
 */

public class CardCouponFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tab_coupon)
    TabLayout tabCoupon;
    @BindView(R2.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Holds only the latest batch; couponData keeps the accumulated list.
     */
    private List<String> items;
    private CardCouponAdapter adapter;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * This same list object is handed to the adapter, so loadPage changes it in place and then
     * notifies the adapter.
     */
    private List<String> couponData = new ArrayList<>();

    /**
     * Reset to 1 before a refresh and incremented at the start of each loadPage, so it reads 2
     * after the first load and grows by 1 per load-more.
     */
    private int page = 1;  //请求数据的页码数
    private boolean refreshing = true; //是否是刷新操作

    public static CardCouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CardCouponFragment fragment = new CardCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_coupon;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        rvCoupon.setLayoutManager(new LinearLayoutManager(hostActivity));
    }

    /**
     * Runs each time the fragment becomes visible, so tabs and data are rebuilt on every visit.
     */
    @Override
    protected void onVisible() {
        initTabs();
        page = 1;
        refreshing = true;
        loadPage();
    }

    private void loadPage() {
        page++;
        //刷新的情况下先清空数据
        if (refreshing && couponData != null) {
            // A refresh empties the shared list; a load-more keeps it, so the row count goes 10,
            // 20, 30 and so on.
            couponData.clear();
        }

        items = new ArrayList<>();
        // Each batch is the ten strings "0" through "9".
        for (int i = 0; i < 10; i++) {
            items.add(String.valueOf(i));
        }
        if (items != null) {
            couponData.addAll(items);
        }

        // The adapter is built once around couponData; later calls only need notifyDataSetChanged
        // because the list is shared.
        if (adapter == null) {
            adapter = new CardCouponAdapter(R.layout.item_coupon, couponData);
            rvCoupon.setAdapter(adapter);
            initItemClickListener();
            adapter.setLoadMoreView(new LoadMoreFooterView());
        } else {
            adapter.notifyDataSetChanged();
        }
        // Registered again on every load; loadMoreComplete then lets the adapter request the next
        // batch when the end is reached again.
        adapter.setOnLoadMoreListener(this, rvCoupon);
        adapter.loadMoreComplete();
        if (items != null) {
            // An empty batch marks the end, so the adapter makes no further load-more requests.
            if (items.size() == 0) {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }

    }

    private void initItemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on ll_arrow act: each toggles the row's tv_coupon_info and swaps the
                // arrow image to match.
                if (view.getId() == R.id.ll_arrow) {
                    TextView tvCouponInfo = (TextView) adapter.getViewByPosition(position, R.id.tv_coupon_info);
                    ImageView ivArrow = (ImageView) adapter.getViewByPosition(position, R.id.iv_arrow);
                    if (tvCouponInfo.getVisibility() == View.VISIBLE) {
                        tvCouponInfo.setVisibility(View.GONE);
                        ivArrow.setBackgroundResource(R.mipmap.iv_arrow_top);
                    } else {
                        tvCouponInfo.setVisibility(View.VISIBLE);
                        ivArrow.setBackgroundResource(R.mipmap.iv_arrow_bottom);
                    }
                }
            }
        });
    }

    private void initTabs() {
        // Titles, listeners and tabs are all cleared first, because onVisible calls this again on
        // each visit and would otherwise add duplicates.
        tabTitles.clear();
        tabCoupon.clearOnTabSelectedListeners();
        tabCoupon.removeAllTabs();
        tabTitles.add("全部");
        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabCoupon.addTab(tabCoupon.newTab());
            TabLayout.Tab tab = tabCoupon.getTabAt(i);
            //设置自定义布局
            View tabView = tab.getCustomView();
            // A custom view that is still attached to a parent is detached before the new one is
            // set.
            if (tabView != null) {
                ViewGroup parent = (ViewGroup) tabView.getParent();
                if (parent != null) {
                    parent.removeView(tabView);
                }
            }
            // selectPosition 0 styles the first tab as selected at the start.
            tab.setCustomView(createTabView(i, 0));
        }

        tabCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab is restyled: the chosen position gets the highlight text colour and
                // white background, and the rest get the plain style.
                for (int i1 = 0; i1 < tabCoupon.getTabCount(); i1++) {
                    TabLayout.Tab tabTag = tabCoupon.getTabAt(i1);
                    View view = tabTag.getCustomView();
                    // Leaves the whole handler if any tab lacks a custom view, so no reload
                    // happens in that case.
                    if (view == null) {
                        return;
                    }
                    TextView tvTab = (TextView) view.findViewById(R.id.tv_course_name);
                    if (i1 == tab.getPosition()) {
                        tvTab.setTextColor(Color.parseColor("#ff7103"));
                        tvTab.setBackgroundResource(R.drawable.bg_shape_white);
                    } else {
                        tvTab.setTextColor(Color.parseColor("#909090"));
                        tvTab.setBackgroundResource(R.drawable.bg_shape_eeeeee);
                    }
                }
                // Any tab choice restarts from a refreshed list and scrolls back to the first row.
                page = 1;
                refreshing = true;
                loadPage();
                rvCoupon.smoothScrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @SuppressLint("SetTextI18n")
    private View createTabView(int position, int selectPosition) {
        // If inflation or setup throws, the exception is printed and the partly built view is
        // returned, or null if inflation itself failed.
        View tabView = null;
        try {
            // Inflated without a parent because the tab adopts it as its custom view.
            tabView = LayoutInflater.from(hostActivity).inflate(R.layout.item_study_label, null);
            TextView tvName = tabView.findViewById(R.id.tv_course_name);
            tvName.setText(tabTitles.get(position));
            // Uses the same colours and backgrounds as onTabSelected, so the initial look matches
            // the look after a tap.
            if (position == selectPosition) {
                tvName.setTextColor(Color.parseColor("#ff7103"));
                tvName.setBackgroundResource(R.drawable.bg_shape_white);
            } else {
                tvName.setTextColor(Color.parseColor("#909090"));
                tvName.setBackgroundResource(R.drawable.bg_shape_eeeeee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabView;
    }

    //上拉加载更多
    @Override
    public void onLoadMoreRequested() {
        // The no-argument Handler posts to the calling thread's looper. After 1000 ms it sets
        // refreshing to false, so loadPage appends instead of clearing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                loadPage();
            }
        }, 1000);
    }
}
