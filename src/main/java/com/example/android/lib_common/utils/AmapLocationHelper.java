/*
 * Wraps the AMap location SDK behind a lazily created shared instance. startLocation builds a
 * client configured by createClientOption and hands it back. stopLocation stops and destroys that
 * client and clears both fields, so a later start builds a new one. A static listener turns each
 * AMapLocation callback into a multi-line text report and sends it to LogHelper at verbose level.
 * The report holds either the fix fields or the error details, followed by a location quality
 * report.
 */
package com.example.android.lib_common.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AmapLocationHelper {
    /**
     * Set by startLocation and cleared by stopLocation, which uses null to tell whether there is
     * anything to shut down.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private static AmapLocationHelper instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public synchronized static AmapLocationHelper getInstance() {
        if (null == instance) {
            instance = new AmapLocationHelper();
        }
        return instance;
    }

    /**
     * Builds the whole report in one StringBuilder and logs it as a single verbose message, so all
     * fields of one callback appear together.
     */
    private static AMapLocationListener locationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {

                StringBuilder sb = new StringBuilder();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");
                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + DateUtils.format(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                //定位质量报告及回调时间
                sb.append("***定位质量报告***").append("\n");
                // The quality report is appended after both the success and the failure branch, so
                // Wi-Fi, GPS and network details are logged even when the fix failed.
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                // Status codes outside 0 to 4 map to an empty string, leaving this label with no
                // text.
                sb.append("* GPS状态：").append(getGpsStatusMessage(loc.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                // Callback time is the wall clock when the listener runs, unlike the fix time
                // taken from loc.getTime() above, so the two can differ.
                sb.append("回调时间: " + DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                LogHelper.verbose(sb.toString());
            } else {
                LogHelper.error("定位失败，loc is null");
            }
        }
    };

    /**
     * Creates a new client for the given context and applies fresh options; the client is
     * configured but not started here.
     */
    public AMapLocationClient startLocation(Context mContext) {
        locationClient = new AMapLocationClient(mContext);
        //设置定位参数
        clientOption = createClientOption();
        locationClient.setLocationOption(clientOption);
        return locationClient;
    }


    /**
     * Options for continuous high-accuracy tracking: a fix every 2000 ms, addresses resolved,
     * Wi-Fi scanning and the location cache on, GPS not preferred, and a 30000 ms network timeout.
     */
    public static AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        option.setLocationMode(mode);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is a static setter, so the HTTP choice applies to the option class
        // as a whole, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * 关闭高德定位
     */
    public void stopLocation() {
        // Returning early makes a call with no client, or a repeated call, do nothing.
        if (null == locationClient) {
            return;
        }
        // Stops updates before onDestroy releases the client; the fields are then nulled so the
        // destroyed client is never reused.
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
        clientOption = null;
    }


    /**
     * Translates the quality report's GPS status code into a readable Chinese message; any code
     * other than 0 to 4 keeps the empty default.
     */
    private static String getGpsStatusMessage(int GPSStatus) {
        String content = "";
        switch (GPSStatus) {
            case 0:
                content = "GPS状态正常";
                break;
            case 1:
                content = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                content = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                content = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                content = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return content;
    }

}
