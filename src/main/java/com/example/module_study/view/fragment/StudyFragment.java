/*
 * Hosts the study screen: a tab strip over a ViewPager with one StudyTypeFragment per study type,
 * plus a city label filled from device location. initView builds pages from the type list cached
 * in UserPrefs, or from two built-in types, then asks CoursePresenterImpl for fresh types.
 * showCourseTypes stores the reply and builds pages only when there was no cache. initData
 * requests location permission, and each grant runs requestLocation, whose AMap client writes the
 * city once and stops. Clicks open city selection, messages or the go-study screen; a chosen city
 * returns through onActivityResult, and a "modelStudy" event switches tabs.
 */
package com.example.module_study.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.example.android.lib_common.utils.AmapLocationHelper;
import com.example.android.lib_common.base.UserPrefs;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.contract.CourseContracts;
import com.example.module_study.presenter.CoursePresenterImpl;
import com.example.module_study.view.activity.GoStudyActivity;
import com.example.module_study.view.adapter.CustomTabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyFragment
        extends BaseFragment
        implements CourseContracts.CourseView {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.rl_main_msg)
    RelativeLayout rlMainMsg;
    @BindView(R2.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R2.id.tab_study)
    TabLayout tabStudy;
    @BindView(R2.id.vp_study)
    ViewPager vpStudy;
    @BindView(R2.id.tv_go_study)
    TextView tvGoStudy;
    @BindView(R2.id.iv_go_class)
    ImageView ivGoClass;
    @BindView(R2.id.tv_next_prompt)
    TextView tvNextPrompt;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.ll_location)
    LinearLayout llLocation;

    /**
     * Filled only on the no-cache path of initView.
     */
    private List<BannerItem> studyTypes;
    /**
     * Replaced by each setupPages call.
     */
    private CustomTabPagerAdapter pagerAdapter;
    /**
     * At most one client is live: requestLocation destroys the previous one first, and onDestroy
     * releases it and nulls the field.
     */
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation location) {
            // tvLocation is null once the views are unbound, so a late callback only stops updates
            // and returns without touching views.
            if (tvLocation == null) {
                if (locationClient != null) {
                    locationClient.stopLocation();
                }
                return;
            }
            if (location != null) {
                // Error code 0 with a non-empty city counts as a usable result; any other result,
                // including a null location, shows a fixed default city instead.
                if (location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
                    tvLocation.setText(location.getCity());
                } else {
                    tvLocation.setText("北京市");
                }
            } else {
                tvLocation.setText("北京市");
            }
            // Stopping after the first callback means location is taken once per requestLocation.
            locationClient.stopLocation();
        }
    };
    /**
     * Raw cached type string read in initView; showCourseTypes checks it to tell whether pages
     * were already built from the cache.
     */
    private String cachedTypes;


    protected BasePresenter lazyLoadIfVisible() {
        return createPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on a white bar, with the content fitted below the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Pages are built at once from the cache or the defaults so tabs appear before the network
        // reply; the cached string is parsed as a JSON array of BannerItem.
        cachedTypes = UserPrefs.getInstance().getStudyType();
        if(!TextUtils.isEmpty(cachedTypes)) {
            List<BannerItem> list = JSONArray.parseArray(cachedTypes, BannerItem.class);
            setupPages(list);
        } else {
            // Defaults used when nothing is cached: id 1 and id 2.
            studyTypes = new ArrayList<>();
            studyTypes.add(new BannerItem(1, "月嫂"));
            studyTypes.add(new BannerItem(2, "育婴"));
            setupPages(studyTypes);
        }

        HashMap<String, Object> params = new HashMap<>();
        // The fixed classed_id of 40 is the only request parameter; the cast below needs the
        // inherited presenter to be a CoursePresenterImpl, and the reply arrives through
        // showCourseTypes.
        params.put("classed_id", 40);

        ((CoursePresenterImpl) presenter).loadCourseTypes(params);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // 动态获取权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name, so the consumer runs once for coarse and once
        // for fine location, and when both are granted requestLocation runs twice, each run
        // replacing the previous client.
        rxPermissions.requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Only a grant starts location; both denial cases, still askable and
                        // permanently refused, just log and leave the label unchanged.
                        if (permission.granted) {
                            requestLocation();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });

    }


    @OnClick({R2.id.ll_location, R2.id.tv_go_study, R2.id.rl_main_msg, R2.id.iv_go_class})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Request code 24 links this launch to the check in onActivityResult.
        if (id == R.id.ll_location) {
            ARouter.getInstance()
                    .build("/mine/SelectCityActivity")
                    .navigation(activity, 24);
        } else if (id == R.id.tv_go_study) {
            //跳转到去学习页面
            openActivity(GoStudyActivity.class);
        } else if (id == R.id.iv_go_class) {
            openActivity(GoStudyActivity.class);
        } else if(id == R.id.rl_main_msg) {
            ARouter.getInstance().build("/mine/MessageActivity").navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 24 is handled; the chosen city replaces the label
        // unless it is one of the two status strings for failed location or missing permission.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 24) {
                String city = data.getStringExtra("city");
                if (!city.equals("定位失败") && !city.equals("未开启定位权限")) {
                    tvLocation.setText(city);
                }
            }
        }
    }

    private void requestLocation() {
        // The old client is stopped and destroyed before a new one is created, so only one
        // delivers updates.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = AmapLocationHelper.getInstance().startLocation(hostActivity);
        locationClient.setLocationListener(locationListener);
        // This in-progress text stays until the listener's first callback overwrites it.
        tvLocation.setText("正在定位");
        locationClient.startLocation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onModelStudyEvent(EventMessage eventMessage) {
        // Maps the event's int payload to a tab index: 1 to 0, 5 to 1, 20 to 3, 15 to 4 and 10 to
        // 5; any other value leaves the current tab alone. The cast requires the payload to be an
        // Integer.
        if (eventMessage.getMessage().equals("modelStudy")) {
            int id = (int)eventMessage.getData();
            switch (id) {
                case 1:
                    vpStudy.setCurrentItem(0);
                    break;
                case 5:
                    vpStudy.setCurrentItem(1);
                    break;
                case 10:
                    vpStudy.setCurrentItem(5);
                    break;
                case 15:
                    vpStudy.setCurrentItem(4);
                    break;
                case 20:
                    vpStudy.setCurrentItem(3);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showCourseTypes(List<BannerItem> types) {
        // Each reply overwrites the cached type string, with an empty string when types is null,
        // which makes the next initView fall back to the defaults.
        UserPrefs.getInstance().setStudyType(types != null ? types.toString() : "");
        // 没有缓存时用接口返回的类型初始化页面
        if(TextUtils.isEmpty(cachedTypes) && types != null) {
            setupPages(types);
        }
    }


    private void setupPages(List<BannerItem> list) {
        // Each call builds a new adapter and new fragments, replacing earlier pages; on the
        // no-cache path this happens twice, first with the defaults and then with the reply.
        pagerAdapter = new CustomTabPagerAdapter(getChildFragmentManager(), hostActivity);
        for (int i = 0; i < list.size(); i++) {
            // Tab i takes the item's value as its title and gets a StudyTypeFragment for the
            // item's id.
            pagerAdapter.addPage(StudyTypeFragment.newInstance(list.get(i).getId()),list.get(i).getValue());
        }
        vpStudy.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive once created; with
        // the two default types, switching tabs never drops a fragment.
        vpStudy.setOffscreenPageLimit(list.size());
        // Linked after the adapter is set, so the tabs are created from the adapter's page titles.
        tabStudy.setupWithViewPager(vpStudy);
    }

    protected CoursePresenterImpl createPresenter() {
        return new CoursePresenterImpl();
    }

    @Override
    public void onDestroy() {
        // Releases the location client before base teardown; the listener's own null check covers
        // callbacks that arrive after the views are unbound.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * The remaining view callbacks are left empty on this screen.
     */
    @Override
    public void showGoods(PagedResult goods) {}

    @Override
    public void showCourseBanners(List<BannerItem> banners) { }

    @Override
    public void showCourseTags(List<BannerItem> tags) { }
}
