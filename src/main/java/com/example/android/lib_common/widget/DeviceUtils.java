/*
 * Static helpers that read device identity: the Wi-Fi MAC address from WifiManager or from the
 * wlan0 sysfs file, the manufacturer, the model without whitespace, and the telephony device ID.
 * Each method returns null or an empty string in the cases noted at that method.
 */
package com.example.android.lib_common.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class DeviceUtils {

    /** 私有构造 */
    private DeviceUtils() {
        // Throws so the class cannot be instantiated, even by reflection; every member is static.
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /** 获取wifi的Mac地址 */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns null when there is no connection info or the address is null; otherwise it
        // returns the address with every colon removed.
        WifiInfo info = wifi.getConnectionInfo();
        String wifiMac = null;
        if (info != null) {
             wifiMac = info.getMacAddress();
             if(wifiMac!=null){
                return wifiMac.replace(":","");
              }
         }
        return wifiMac;
    }

    /**  从文件中读取Wifi地址 */
    public static String getWlanMacFromFile() {
        String line = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        java.lang.Process pp = null;
        try {
            // Only the first line printed by cat is read. Any IOException leaves line null, so the
            // method returns an empty string.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // 去掉分隔符
            line = input.readLine();
            if (line != null) {
                line = line.replace(":", "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(ir);
            CloseUtils.closeQuietly(input);
            // pp stays null if exec threw, so the process is cleaned up only when it was started.
            if (pp != null) {
                CloseUtils.closeQuietly(pp.getErrorStream());
                pp.destroy();
            }
        }
        return line==null ? "" : line;
    }

    /** 获取设备品牌 */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** 获取设备型号 */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // The regex strips every whitespace character, so a model "A B C" becomes "ABC".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }


    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = "";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns an empty string before touching
        // TelephonyManager.
        if (!(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            return deviceId;
        }
        // When the default ID is null or empty, API 23 and later ask for slot 0, while older
        // versions return null.
        if (telephonyManager.getDeviceId() == null
                || telephonyManager.getDeviceId().equals("")) {
            deviceId = Build.VERSION.SDK_INT >= 23 ? telephonyManager.getDeviceId(0) : null;
        } else {
            deviceId = telephonyManager.getDeviceId();
        }
        return  deviceId;
    }
}
