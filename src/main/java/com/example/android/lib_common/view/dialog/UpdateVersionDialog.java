/*
 * Prompts the user to update the app by listing change notes in a RecyclerView. Tapping update
 * asks for external storage read and write permission, then starts UpdateService to download from
 * downloadUrl. Progress arrives as "updateProgress" events, each passed to animateProgress, which
 * moves the progress bar and slides the percentage label alongside it using buttonWidth, captured
 * after layout in initView. The dialog cannot be cancelled by touching outside or pressing back,
 * and it closes itself at 100 percent or through the close icon.
 */
package com.example.android.lib_common.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.R;
import com.example.android.lib_common.R2;
import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.update.UpdateService;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.adapter.StringListAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新版本提示框
 */
public class UpdateVersionDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R2.id.tv_app_size)
    TextView tvAppSize;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bt_update)
    Button btUpdate;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.relativeLayout)
    RelativeLayout relativeLayout;
    private List<String> items = new ArrayList<>();
    /**
     * Fixed download address built from AppConfig.baseUrl; it is checked for null and emptiness
     * before the download starts.
     */
    private String downloadUrl = AppConfig.baseUrl + "/links/4636";//下载链接
    /**
     * Width of the update button in pixels. It stays 0 until the post in initView runs after
     * layout, and while it is 0 the label never moves.
     */
    private int buttonWidth;
    private float progressOffset;//使文字跟随进度条移动

    public static UpdateVersionDialog newInstance() {
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Posting defers the read until the button has been laid out; reading getWidth directly
        // here would give 0.
        btUpdate.post(new Runnable() {//获取控件宽度
            @Override
            public void run() {
                // here u can get width, height
                buttonWidth = btUpdate.getWidth();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


    }

    @Override
    protected void initData() {

        items.add("更新内容：");
        items.add("1.修复与H5的交互问题");
        items.add("1.修复与H5的交互问题");
        items.add("1.修复与H5的交互问题");
        items.add("1.修复与H5的交互问题");
        items.add("1.修复与H5的交互问题");
        items.add("1.修复与H5的交互问题");
        StringListAdapter adapter = new StringListAdapter(R.layout.item_string, items);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        //设置不能点击外部关闭
        setCancelable(false);
    }

    /**
     * Dialog点击事件
     *
     * @param view 控件
     */
    @OnClick({R2.id.iv_close, R2.id.bt_update})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.bt_update) {
            // Swaps the update button for the progress area, and the button stays gone, so a
            // second download cannot be started from this dialog.
            relativeLayout.setVisibility(View.VISIBLE);
            btUpdate.setVisibility(View.GONE);
            //重置进度条
            progressOffset = 0;
            // The progress and the stored offset go back to 0 before the permission request.
            progressBar.setProgress(0);
            requestDownloadPermission();
        }
    }

    /**
     * 申请下载安装所需相关权限
     */
    @SuppressLint("CheckResult")
    private void requestDownloadPermission() {
        //请求权限全部结果
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,//读取外部存储权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )//写入外部存储权限
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEachCombined emits one Permission covering both storage
                        // permissions, and granted is true only when both were granted; the two
                        // else branches separate a plain denial from a denial with do not ask
                        // again.
                        if (permission.granted) {
                            // 权限ok
                            if (NetworkUtils.isConnected()) {//网络状态良好
                                //所有权限都以用户申请  开启下载
                                if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl)) {//地址不能为空
                                    // Starts the download into the update/flag store directory,
                                    // passing -1 for both the success and error notification
                                    // flags.
                                    UpdateService.Builder.create(downloadUrl).setStoreDir("update/flag").setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1).build(context);
                                } else {
                                    ToastUtils.show(context, "未获取到下载链接");
                                }

                            } else {
                                ToastUtils.show(context, "当前无网络连接");
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了权限，但未勾选不再提示
                            ToastUtils.show(context, "没有获取到相关权限，无法进行下载安装");
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");

                        } else {
                            // 用户点击了禁止后并且勾选了不再提示时调用 拒绝权限
                            ToastUtils.show(context, "没有获取到相关权限，无法进行下载安装");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }

                    }
                });

    }

    /**
     * Pixels the label moves per unit of progress, written on the worker thread in animateProgress
     * and read on the UI thread.
     */
    private float progressStep;
    private int progressTextWidth;

    /**
     * 动画进度
     *
     * @param progress 当前下载进度（0-100）
     */
    private void animateProgress(final int progress) {
        // Each progress event starts a new thread that only computes progressStep and then posts
        // the view updates back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    // For example, with max 100 and a 300 pixel button, each progress unit moves
                    // the label by 3 pixels.
                    progressStep = (float) ((1.0 / progressBar.getMax()) * buttonWidth);//文字移动与进度条比例

                }
                com.vise.utils.handler.HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable may run after the views were cleared, so nothing is
                        // touched once progressBar is null.
                        if (progressBar != null) {
                            progressBar.setProgress(progress);
                            tvProgress.setText(progress + "%");
                            progressTextWidth = tvProgress.getWidth();
                            progressOffset = progressStep * progress;//更新文字偏移量
                            // The label moves only while its right edge stays inside the button
                            // minus its right padding. With a 40 pixel label and 10 pixel padding
                            // on a 300 pixel button, progress 83 gives 40 + 249 = 289 and moves
                            // it, while 84 gives 292 and leaves it at its last position.
                            if (progressTextWidth + progressOffset <= buttonWidth - tvProgress.getPaddingRight()) {
                                tvProgress.setTranslationX(progressOffset);
                            }
                            // Only an event carrying exactly 100 closes the dialog.
                            if (progress == 100) {
                                //当进度100%的时候关闭整个dialog
                                dismiss();
                            }
                        }
                    }
                });
                try {
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * event传值更新UI
     *
     * @param event 事件标志
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onUpdateEvent(EventMessage event) {

        // Switching on the message requires it to be non-null, and the data of an "updateProgress"
        // event must be an Integer for the cast to unbox; other messages are ignored.
        switch (event.getMessage()) {
            case "updateProgress":
                animateProgress((int) event.getData());
                break;
        }
    }


}
