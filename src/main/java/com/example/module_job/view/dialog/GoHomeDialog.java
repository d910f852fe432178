/*
 * Shows a dialog that finds the device's current address with the AMap location client and lets
 * the user copy it, retry, or confirm it to a callback. Opening the view asks for location
 * permissions, and each granted permission starts a location fix. The listener writes the result
 * into the address text and stops the client after one callback. Confirming passes the visible
 * text to a static listener, which setConfirmListener sets and onDestroy clears.
 */
package com.example.module_job.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.utils.AmapLocationHelper;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.welnobex.aunt.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class GoHomeDialog extends BaseDialogFragment {


    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;
    /**
     * Client from the most recent startLocation call; it is destroyed and replaced on every new
     * fix request.
     */
    private AMapLocationClient locationClient;

    public static GoHomeDialog newInstance() {
        GoHomeDialog dialog = new GoHomeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return com.example.module_job.R.layout.dialog_go_home;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Location starts as soon as the view is built, so the address updates without any tap.
        requestLocationPermission();
    }


    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        //请求地理相关权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name, so accept can run twice; with both granted,
        // startLocation runs twice and the second run replaces the first client.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startLocation();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("example_Project", permission.name + "  accept: 权限被拒绝");
                            tvLocationAddress.setText("权限被拒绝");
                        } else {
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                            tvLocationAddress.setText("未开启权限");
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }


    /**
     * The binding class routes clicks on all four views here.
     */
    @OnClick({R.id.bt_sure, R.id.tv_location_address,R.id.tv_location,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.example.module_job.R.id.bt_sure:
                // Without a listener the confirm button does nothing; with one, it passes whatever
                // text is shown, including the in-progress or fallback text.
                if (confirmListener != null) {
                    dismiss();
                    confirmListener.onAddressConfirmed(tvLocationAddress.getText().toString());
                }
                break;
                case com.example.module_job.R.id.tv_location_address:
                    // Copies the visible text, which may be a status message rather than an
                    // address.
                    ClipboardUtils.copy(context,tvLocationAddress.getText().toString());
                    break;
                case com.example.module_job.R.id.tv_location:
                    // Retry repeats the whole permission request, which starts a new fix on grant.
                    requestLocationPermission();
                    break;
                case com.example.module_job.R.id.iv_close:
                    dismiss();
                    break;
            default:
                break;
        }
    }

    public interface OnAddressConfirmListener {
        void onAddressConfirmed(String address);
    }

    /**
     * Static, so it outlives one dialog instance; onDestroy of any instance clears it, so callers
     * must set it again before each use.
     */
    private static OnAddressConfirmListener confirmListener;




    /**
     * 开始请求定位
     */
    private void startLocation() {
        // Progress and placeholder text stay until the listener receives a callback.
        progressBar.setVisibility(View.VISIBLE);
        tvLocationAddress.setText("正在定位...");
        // Destroying the old client first keeps only one client delivering to the listener.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = AmapLocationHelper.getInstance().startLocation(context);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null progressBar means unbind has already cleared the views, so the listener only
            // stops the client.
            if (progressBar == null) {
                locationClient.stopLocation();
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (location != null) {
                // Success needs error code 0 and a non-empty city. Code 12 shows the
                // permission-off text. Any other error, or a null location, falls back to "北京市".
                if (location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
                    tvLocationAddress.setText(location.getAddress());
                } else if (location.getErrorCode() == 12) {
                    tvLocationAddress.setText("未开启权限");
                } else {
                    tvLocationAddress.setText("北京市");
                }
            } else {
                tvLocationAddress.setText("北京市");
            }
            // Stopping after the first callback makes each request a single fix.
            locationClient.stopLocation();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the helper's location and drops the shared listener so it does not hold the
        // caller.
        AmapLocationHelper.getInstance().stopLocation();
        confirmListener = null;
    }

    public static void setConfirmListener(OnAddressConfirmListener cfListener) {
        confirmListener=cfListener;
    }
}
