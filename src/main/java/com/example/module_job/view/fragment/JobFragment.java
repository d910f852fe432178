/*
 * Runs the job tab screen: a ViewPager of three WorkTypeFragment pages linked to a TabLayout, a
 * location label, and buttons that open other screens. initView builds the pager and takes a
 * location client from AmapLocationHelper. initData then asks for location permissions, and each
 * granted one calls startLocating; the listener writes that single result into tvLocation and
 * stops the client. The city picker returns its choice through onActivityResult under request code
 * 24. Event-bus messages either show a first-use guide over tvGoJob or switch the selected page.
 */
package com.example.module_job.view.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.AmapLocationHelper;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.view.activity.GoHomeActivity;
import com.example.module_job.view.adapter.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * The model of new job list
 */
public class JobFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	@BindView(R2.id.tv_go_job)
	TextView tvGoJob;
	@BindView(R2.id.tab_job)
	TabLayout tabJob;
	@BindView(R2.id.toolbar_job)
	Toolbar toolbarJob;
	@BindView(R2.id.tv_location)
	TextView tvLocation;
	@BindView(R2.id.iv_main_bg)
	ImageView ivMainBg;
	@BindView(R2.id.iv_go_home)
	ImageView ivGoHome;
	@BindView(R2.id.ll_location)
	LinearLayout llLocation;
	@BindView(R2.id.tv_next_prompt)
	TextView tvNextPrompt;
	@BindView(R2.id.tv_msg_num)
	TextView tvMsgNum;
	@BindView(R2.id.rl_main_msg)
	RelativeLayout rlMainMsg;
	@BindView(R2.id.vp_job)
	ViewPager vpJob;

	@BindView(R2.id.ll_change_city)
	LinearLayout llChangeCity;
	@BindView(R2.id.tv_change_city)
	TextView tvChangeCity;

	/**
	 * Client handed out by AmapLocationHelper in initView. startLocating starts it, the listener
	 * stops it after each result, and onDestroy destroys it.
	 */
	private AMapLocationClient locationClient;
	private TabPagerAdapter pagerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fra_new_job;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		//延伸状态栏，使TitleBar增高愈伸出状态栏
		ImmersionBar.setTitleBar(hostActivity, toolbarJob);
		//加下划线
		tvChangeCity.getPaint().setFlags(tvChangeCity.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		//设置viewPager
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), hostActivity);
		// Page order fixes the indices that modelJob events select by position, and the argument
		// given to newInstance matches that index.
		pagerAdapter.addFragment(WorkTypeFragment.newInstance(0), "月嫂");
		pagerAdapter.addFragment(WorkTypeFragment.newInstance(1), "育儿嫂");
		pagerAdapter.addFragment(WorkTypeFragment.newInstance(2), "保姆");
		vpJob.setAdapter(pagerAdapter);
		// A limit of 3 covers more than the two pages beside any selected one, so all three pages
		// stay created while the user switches tabs.
		vpJob.setOffscreenPageLimit(3);
		//设置关联
		tabJob.setupWithViewPager(vpJob);
		//工具类和复用类
		locationClient = AmapLocationHelper.getInstance().startLocation(hostActivity);
		// startLocating only starts the client; this listener is what turns a result into label
		// text.
		locationClient.setLocationListener(locationListener);
	}

	private AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		@SuppressLint("SetTextI18n")
		public void onLocationChanged(AMapLocation loc) {
			// After unbind clears the bound views, a late result finds tvLocation null. The client
			// is then stopped and the result dropped rather than written to a missing view.
			if (tvLocation == null) {
				locationClient.stopLocation();
				return;
			}
			// A null result, a nonzero error code or an empty city name all fall back to the same
			// fixed city text.
			if (null != loc) {
				//解析定位结果
				if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS && !TextUtils.isEmpty(loc.getCity())) {
					//定位成功回调信息，设置相关消息
					tvLocation.setText(loc.getCity());
				} else {
					//定位失败
					tvLocation.setText("北京市");
				}
			} else {
				//定位失败
				tvLocation.setText("北京市");
			}
			// Stops after every result, so each startLocation call in startLocating produces a
			// single update.
			locationClient.stopLocation();
		}
	};

	@Override
	@SuppressLint("CheckResult")
	protected void initData() {
		vpJob.addOnPageChangeListener(this);
		//权限未开启，不进行定位
		new RxPermissions(this)
				.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						// requestEach emits one Permission per requested name, so when both are
						// granted startLocating runs twice, restarting the client and showing the
						// in-progress text again.
						if (permission.granted) { // 用户已经同意该权限
							startLocating();
						} else if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』（Never ask
							// again）的框
							Log.e("example_Project", permission.name + "accept: 权限被拒绝");
						} else {// 用户拒绝了该权限，并且选中『不再询问』,就是一直拒绝
							// A denial is only logged: the label keeps its layout text and no
							// location is requested.
							Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
						}
					}
				});
	}

	/**
	 * The in-progress text fills the label until the listener replaces it with a city or the
	 * fallback.
	 */
	private void startLocating() {
		tvLocation.setText("正在定位");
		locationClient.startLocation();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and destroys this fragment's own client; the helper may hold a later one.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
	}

	@Override
	public void initImmersionBar() {
		//设置共同沉浸式样式
		ImmersionBar.with(hostActivity)
				.fitsSystemWindows(false)
				.statusBarColor(R.color.transparent)
				.init();
	}

	/**
	 * Three ids lead to GoHomeActivity. The location row starts the city picker for a result, and
	 * the message area opens its screen with no result expected.
	 */
	@OnClick({R2.id.tv_go_job, R2.id.iv_go_home, R2.id.ll_location, R2.id.tv_next_prompt, R2.id.rl_main_msg})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.ll_location) {
			// Request code 24 must match the case in onActivityResult, which reads the chosen city
			// back.
			ARouter.getInstance().build("/mine/SelectCityActivity")
					.navigation(activity, 24);
		} else if (id == R.id.tv_next_prompt) {
			openActivity(GoHomeActivity.class);
		} else if (id == R.id.tv_go_job) {
			openActivity(GoHomeActivity.class);
		} else if (id == R.id.iv_go_home) {
			openActivity(GoHomeActivity.class);
		} else if (id == R.id.rl_main_msg) {
			ARouter.getInstance().build("/mine/MessageActivity").navigation();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Switching pages releases every video player, so playback begun on the previous page is
	 * stopped.
	 */
	@Override
	public void onPageSelected(int position) {
		//切换页面时调用 Jzvd 处理视频
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful returns are handled; a cancelled picker leaves the label unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 24:
					String city = data.getStringExtra("city");
					// The picker can return two status strings instead of a city. These are
					// skipped so the label keeps its previous text, while any other returned name
					// replaces it.
					if (!city.equals("定位失败") && !city.equals("未开启定位权限")) {
						tvLocation.setText(city);
					}
					break;
				default:
					break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN_THREAD)
	public void onMessageEvent(EventMessage event) {
		switch (event.getMessage()) {
			case "showTopGuide": // 最顶部的引导
				//设置显示立即工作
				tvGoJob.setVisibility(View.VISIBLE);
				ivGoHome.setVisibility(View.GONE);
				tvGoJob.setBackgroundResource(R.drawable.bg_shape_transparent);
				// alwaysShow(true) shows the guide every time this event arrives. With
				// everywhere-cancel off, only the guide's own button closes it.
				NewbieGuide.with(getActivity())
						.setLabel("top")
						.alwaysShow(true)
						.addGuidePage(GuidePage.newInstance()
										   .setEverywhereCancelable(false)
										   .addHighLight(tvGoJob)
										   .setLayoutRes(R.layout.layout_guide_go_job)
										   .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
											   @Override
											   public void onLayoutInflated(View view, Controller controller) {
												   view.findViewById(R.id.iv_guide_go_job)
														   .setOnClickListener(new View.OnClickListener() {
															   @Override
															   public void onClick(View view) {
																   // Dismissing restores the normal header: tvGoJob
																   // gets its regular background and is hidden, and
																   // ivGoHome is shown again.
																   controller.remove();
																   tvGoJob.setBackgroundResource(R.drawable.bg_shape_white_transparent);
																   tvGoJob.setVisibility(View.GONE);
																   ivGoHome.setVisibility(View.VISIBLE);
																   //尚未记录引导时发送 scrollTo 事件
																   PreferenceHelper guide = new PreferenceHelper(hostActivity, "sp_user");
																   String isGuide = guide.getString("isGuide", "");
																   // An empty isGuide means WorkListFragment has not
																   // yet recorded its bottom guide, so scrollTo is
																   // posted only until that guide has been shown once.
																   if (isGuide.equals("")) {
																	   EventBus.getDefault()
																			   .post(new EventMessage("scrollTo"));
																   }
															   }
														   });
											   }
										   })
										   .setBackgroundColor(getResources().getColor(R.color.black_50a)))
						.show();
				break;
			case "modelJob":
				// The data is unboxed to int, so it must carry an Integer. Codes map to pages: 1
				// selects 0, 5 selects 1 and 25 selects 2, and any other value keeps the current
				// page.
				int steward = (int) event.getData();
				switch (steward) {
					case 1:
						vpJob.setCurrentItem(0);
						break;
					case 5:
						vpJob.setCurrentItem(1);
						break;
					case 25:
						vpJob.setCurrentItem(2);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}
}
