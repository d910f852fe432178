/*
 * Posts a reminder notification on the "test_remind" channel, using the platform builder with a
 * registered channel on Android 8.0 and above and the compat builder below it. showNotification
 * registers the channel, builds the notification and posts it under one fixed id, so a new
 * reminder replaces the one already shown. Every method gets the NotificationManager through a
 * lazily filled field. Received broadcasts are passed to handleAlarm.
 */
package com.example.android.lib_common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.android.lib_common.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Filled on the first getNotificationManager call and reused afterwards by that receiver
     * instance.
     */
    private NotificationManager notificationManager;// 用来管理通知

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive goes only through handleAlarm; it does not call showNotification.
        handleAlarm(context);
    }

    /**
     * showNotification calls this before every post on API 26+, so the channel exists before
     * notify is called.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(Context context) {
        //通道id
        String channelId = "test_remind";
        //通道名字
        CharSequence channelName = "测评提醒";
        //重要性，影响通知的弹出方式
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        //创建通道id
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        //注册通道
        getNotificationManager(context).createNotificationChannel(notificationChannel);
    }

    /**
     * 获取NotificationManager
     */
    private NotificationManager getNotificationManager(Context context) {
        // Only the first call's context is used to look up the service; later calls return the
        // cached manager whatever context they pass.
        if (notificationManager == null) {
            //初始化NotificationManager
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    // channelId是相同的
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String contentTitle, String contentText, Context context) {
        // Channel id must match the one registered in createNotificationChannel; on API 26+ a
        // notification on an unregistered channel is not shown.
        Notification.Builder builder = new Notification.Builder(context, "test_remind")
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .setAutoCancel(true);
        // The builder is returned unbuilt, so callers can add settings before calling build().
        return builder;
    }


    /**
     * 以下是兼容低版本的
     *
     * @param contentTitle 通知标题
     * @param contentText  通知内容
     */
    public NotificationCompat.Builder buildCompatNotification(String contentTitle, String contentText, Context context) {
        // No channel id is given here; showNotification uses this builder only below API 26, where
        // channels do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .setAutoCancel(true);

        return builder;
    }

    /**
     * A fixed id means each notify call replaces the visible notification instead of adding
     * another one.
     */
    private static final int NOTIFY_ID = 101;


    public void showNotification(String contentTitle, String contentText, Context context) {
        // The branch picks the builder: the channel-based builder needs API 26, so older devices
        // take the compat path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
            Notification notification = buildNotification(contentTitle, contentText, context).build();
            getNotificationManager(context).notify(NOTIFY_ID, notification);
        } else {
            Notification notification = buildCompatNotification(contentTitle, contentText, context).build();
            getNotificationManager(context).notify(NOTIFY_ID, notification);
        }

    }

    /**
     * 处理提醒事件，目前为空实现
     */
    private void handleAlarm(Context context) {

    }

}
