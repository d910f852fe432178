/*
 * Coupon screen with two tabbed pages. initData builds a titled fragment adapter holding
 * CardCouponFragment pages made with indexes 0 and 1, gives it to the view pager, and links the
 * tab strip to the pager. The tab titles come from the adapter.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.module_mine.R;
import com.example.module_mine.view.adapter.TitledFragmentAdapter;
import com.example.module_mine.view.fragment.CardCouponFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 卡券
 */
public class CardCouponActivity extends BaseActivity {
    @BindView(R.id.tab_coupon)
    TabLayout tabCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    private TitledFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("卡券");
        titleLine.setVisibility(View.VISIBLE);
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), context);
        pagerAdapter.addTab(CardCouponFragment.newInstance(0), "优惠券");
        pagerAdapter.addTab(CardCouponFragment.newInstance(1), "代金券");
        vpCoupon.setAdapter(pagerAdapter);
        // With a limit of 2, both pages stay alive while the user switches between them, so
        // neither fragment is torn down and rebuilt.
        vpCoupon.setOffscreenPageLimit(2);
        // The tabs are built from the page titles of the pager's adapter.
        tabCoupon.setupWithViewPager(vpCoupon);
    }

    @Override
    protected void initView() {

    }
}
