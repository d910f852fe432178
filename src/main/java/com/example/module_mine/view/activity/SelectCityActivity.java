/*
 * City picker that returns the chosen name to its caller under the "city" extra with RESULT_OK.
 * One RecyclerView shows two header views, the located city and a grid of nearby cities, above the
 * province list. That list is loaded from a string array, sorted by IndexBar's data helper and
 * given floating letter titles by SuspensionDecoration; the side IndexBar scrolls the same
 * LinearLayoutManager. initData must run before initView, because loadProvinces uses the adapter,
 * index bar and decoration built there. Location goes through RxPermissions and an AMap client.
 * Its result only fills the header text, and tapping that text returns it unless it still shows
 * the locating placeholder.
 */
package com.example.module_mine.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.IndexItemBean;
import com.example.android.lib_common.model.IndexTitleItem;
import com.example.android.lib_common.utils.AmapLocationHelper;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.view.adapter.CityAdapter;
import com.example.module_mine.view.adapter.NearCityAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.api.SuspensionDecoration;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/SelectCityActivity")
public class SelectCityActivity extends BaseActivity implements PromptDialog.DefineCallback {

    @BindView(R2.id.rv_city)
    RecyclerView rvCity;

    @BindView(R2.id.indexBar)
    IndexBar indexBar;

    @BindView(R2.id.tvSideBarHint)
    TextView tvSideBarHint;
    /**
     * Draws the sticky letter titles. It holds the same provinceCities list instance as
     * cityAdapter and the index bar.
     */
    private SuspensionDecoration cityDecoration;
    private List<com.mcxtzhang.indexlib.IndexBar.item.IndexItem> indexEntities = new ArrayList<>();
    /**
     * Shared list for cityAdapter, cityDecoration and indexBar; it is filled and sorted in place
     * by loadProvinces.
     */
    private List<IndexItemBean> provinceCities = new ArrayList<>();
    private CityAdapter cityAdapter;
    private List<IndexTitleItem> cityItems = new ArrayList<>();
    //定位
    private TextView tvLocationCity;
    private TextView tvRepositioning;
    //附近
    private RecyclerView rvNear;
    /**
     * Fixed pair of names shown in the nearby grid; grid click positions index into this list.
     */
    private List<String> nearCities = new ArrayList<>();
    private NearCityAdapter nearCityAdapter;
    /**
     * Client returned by AmapLocationHelper. It is started when permission is granted and stopped
     * after its first callback.
     */
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("选择城市");
        backButton.setImageResource(R.mipmap.iv_black_close);
        titleLine.setVisibility(View.VISIBLE);

        //初始化定位
        locationClient = AmapLocationHelper.getInstance().startLocation(context);
        // The listener must be attached before startLocating runs, since it is the only code that
        // writes a location result into tvLocationCity.
        locationClient.setLocationListener(locationListener);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvCity.setLayoutManager(manager);

        // Inflated against rvCity's parent with attachToRoot false, so layout params resolve
        // without adding the views there; the adapter adds them as headers below.
        View headLocation = getLayoutInflater().inflate(R.layout.layout_head_location, (ViewGroup) rvCity.getParent(), false);
        View headNearby = getLayoutInflater().inflate(R.layout.layout_head_nearby, (ViewGroup) rvCity.getParent(), false);
        tvLocationCity = headLocation.findViewById(R.id.tv_location_city);
        tvRepositioning = headLocation.findViewById(R.id.tv_repositioning);

        rvNear = headNearby.findViewById(R.id.rv_near);
        // Nearby cities are laid out three per row.
        rvNear.setLayoutManager(new GridLayoutManager(context, 3));
        nearCities.add("天津");
        nearCities.add("郑州");
        nearCityAdapter = new NearCityAdapter(R.layout.item_near_city, nearCities);
        rvNear.setAdapter(nearCityAdapter);
        // Both header views send clicks to this activity's onClick, which tells them apart by view
        // id.
        tvRepositioning.setOnClickListener(this);
        tvLocationCity.setOnClickListener(this);

        cityAdapter = new CityAdapter(R.layout.item_city, provinceCities);
        // Header index 0 is the location row and index 1 the nearby grid, so they appear in that
        // order above the provinces.
        cityAdapter.addHeaderView(headLocation, 0);
        cityAdapter.addHeaderView(headNearby, 1);
        rvCity.setAdapter(cityAdapter);

        cityDecoration = new SuspensionDecoration(this, provinceCities);
        // Converts a 45dp title height and 15sp title text to pixels for the current display; at
        // density 2.0, for example, 45dp becomes 90 px.
        int dip45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        int textUnit = TypedValue.COMPLEX_UNIT_SP;
        int sp15 = (int) TypedValue.applyDimension(textUnit, 15, getResources().getDisplayMetrics());
        cityDecoration.setmTitleHeight(dip45)
                .setColorTitleBg(Color.WHITE)
                .setTitleFontSize(sp15)
                .setColorTitleFont(context.getResources().getColor(R.color.color_999999))
                .setHeaderViewCount(Gravity.CENTER_HORIZONTAL);
        rvCity.addItemDecoration(cityDecoration);
        // Pressed letters are shown in tvSideBarHint, and scrolling uses the same manager instance
        // that rvCity lays out with.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(manager)
                .setHeaderViewCount(1);
    }

    @Override
    protected void initView() {
        // The callback is static and set just before showing; onDefine here does nothing. The
        // prompt appears every time the screen opens.
        PromptDialog.setDefineCallback(this);
        PromptDialog promptDialog = PromptDialog.newDefineDialogWithCancel("您所在的城市暂未开通服务\n请选择离您最近的城市", "", "选择城市", true);
        promptDialog.show(getSupportFragmentManager(), "SelectCityActivity");
        // Runs before the permission request and fills the list independently of the location
        // outcome.
        loadProvinces();
        requestLocationPermission();
        if (nearCityAdapter != null) {
            nearCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    finishWithCity(nearCities.get(position));
                }
            });
        }
        if (cityAdapter != null) {
            cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the sorted list, so the name matches the order the rows are
                    // displayed in.
                    finishWithCity(provinceCities.get(position).getName());
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // requestEach emits one Permission result per name. The consumer therefore runs separately
        // for coarse and fine location, and each granted result calls startLocating.
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startLocating();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            tvLocationCity.setText("定位失败");
                        } else {
                            tvLocationCity.setText("未开启定位权限");
                        }
                    }
                });
    }

    private void startLocating() {
        // This placeholder is the exact text onClick checks to block returning a city while a fix
        // is pending.
        tvLocationCity.setText("正在定位...");
        //启动定位并监听定位结果
        locationClient.startLocation();
    }

    //定位结果监听
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Success needs error code 0 and a non-empty city name. Error code 12 shows the
                // permission-off text; every other error, and a null result, display 北京市.
                if (aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getCity())) {
                    tvLocationCity.setText(aMapLocation.getCity());
                } else {
                    if (aMapLocation.getErrorCode() == 12) {
                        tvLocationCity.setText("未开启定位权限");
                    } else {
                        tvLocationCity.setText("北京市");
                    }
                }
            } else {
                tvLocationCity.setText("北京市");
            }
            // Stops after the first callback, so each startLocating call yields one update of the
            // header.
            locationClient.stopLocation();
        }
    };

    @Override
    public void onClick(View v) {
        // Runs BaseActivity's handler first, then checks the two header views by id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_repositioning) {
            requestLocationPermission();
        } else if (id == R.id.tv_location_city) {
            String city = tvLocationCity.getText().toString();
            // Only the locating placeholder is blocked; whatever else the header shows is returned
            // as the city.
            if (!"正在定位...".equals(city)) {
                finishWithCity(city);
            }
        }
    }

    /**
     * Shared exit for the location header, the nearby grid and the province list. The caller
     * receives the name under "city" with RESULT_OK.
     */
    private void finishWithCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadProvinces() {
        // Appends one IndexItemBean per array entry to provinceCities, so each call adds another
        // full set of rows.
        String[] arrays = getResources().getStringArray(R.array.provinces);
        for (String name : arrays) {
            IndexItemBean provinceCity = new IndexItemBean();
            provinceCity.setName(name);
            provinceCities.add(provinceCity);
        }
        //设置源数据
        indexBar.getDataHelper().sortIndexItems(provinceCities);
        cityAdapter.notifyDataSetChanged();
        //刷新索引栏
        indexBar.setmSourceDatas(provinceCities).invalidate();
        //更新数据源
        cityDecoration.setmDatas(provinceCities);
    }

    @Override
    public void onDefine() {
    }

    @Override
    public void onDestroy() {
        // Location is stopped through the helper when the screen is destroyed, not only after a
        // result.
        super.onDestroy();
        //关闭定位
        AmapLocationHelper.getInstance().stopLocation();
    }

}
