/*
 * Callback contract for show, dismiss, retry and integer state-change events of a view.
 */
package com.example.android.lib_common.base;

public interface ViewStateListener {
    /**
     * 显示
     */
    void onShow();

    /**
     * 隐藏
     */
    void onDismiss();

    /**
     *
     * 通知状态变更
     */
    void onStateChanged( int state);

    /**
     *
     * 重试
     */
    void onRetry();
}
