/*
 * Counts down a number of minutes given in the start intent and, when the timer ends, opens an
 * activity through an implicit action. Each onStartCommand reads "maxTime" from the
 * "countDownTime" bundle and starts a new CountDownTimer. The timer is kept in a static field, so
 * a new start cancels whatever countdown is running. remainingSeconds is decremented and logged on
 * each tick. finishPending lets only the first finish of a service instance open the activity.
 */
package com.example.android.lib_common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.example.android.lib_common.utils.LogHelper;

public class CountdownService extends Service {
    /**
     * Static, so the running timer can be found and cancelled by any later start.
     */
    private static CountDownTimer countDownTimer; //倒计时类
    private int remainingSeconds;     //剩余秒数
    private int tickCount;
    public static final String TAG = "CountdownService";
    /**
     * Cleared by the first onFinish and never set back, so a second countdown in the same service
     * instance finishes without opening the activity.
     */
    private boolean finishPending = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogHelper.error(TAG, "App要退出了");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCountdown(intent);

        // After the system kills the process the service is not recreated, so an interrupted
        // countdown is not resumed.
        return START_NOT_STICKY;
    }

    private void startCountdown(Intent intent) {
        // Without the bundle nothing is started and any running countdown keeps going.
        Bundle bundle = intent.getBundleExtra("countDownTime");
        if (bundle != null) {
            remainingSeconds = bundle.getInt("maxTime", 0);
            remainingSeconds *= 60;//分钟转为秒
            // maxTime is in minutes; e.g. 5 gives 300 s, and the timer runs 302 s with 1 s ticks,
            // two ticks longer than the count. A countdown still running gives way to this one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer((remainingSeconds + 2) * 1000, 1000) {
                //实现CountDownTimer类，重写里面的方法
                public void onTick(long millisUntilFinished) {
                    // The guard keeps the count at zero during the two extra ticks the timer runs
                    // past it.
                    if (remainingSeconds != 0) {
                        LogHelper.error(TAG, "num==" + Math.round((double) remainingSeconds));
                        --remainingSeconds;
                    }
                }

                public void onFinish() {
                    if (finishPending) {
                        finishPending = false;
                        LogHelper.error(TAG, "倒计时结束了..." + "num==" + remainingSeconds);
                        Intent activityIntent = new Intent();
                        // The activity is found by this action string, so the target must declare
                        // it in an intent filter.
                        activityIntent.setAction("zjx.EyeProtectionDialogActivity");
                        // 从Service启动Activity需要新任务栈
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityIntent.putExtra("type", 0);
                        // Reads the captured bundle again, so the activity gets the minutes, e.g.
                        // 5, not the seconds.
                        activityIntent.putExtra("maxTime", bundle.getInt("maxTime", 0));
                        startActivity(activityIntent);
                    }

                }
            };
            countDownTimer.start();
        }
    }
}
