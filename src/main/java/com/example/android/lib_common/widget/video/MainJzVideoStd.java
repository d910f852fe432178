/*
 * Video player view based on JzvdStd with its own layout, where a tap anywhere on the view drives
 * playback according to the current state. The tap can start, pause, resume, replay or retry, with
 * a Wi-Fi prompt first for remote sources off Wi-Fi. Playback loops, because completion starts the
 * video again. The bottom progress bar is hidden while playing, and the start button images are
 * replaced per state.
 */
package com.example.android.lib_common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.example.android.lib_common.R;

public class MainJzVideoStd extends JzvdStd {

    public MainJzVideoStd(Context context) {
        super(context);
    }

    public MainJzVideoStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_main;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int defaultUrlMapIndex) {
        super.setUp(jzDataSource, defaultUrlMapIndex);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The base class shows this bar during playback, so it is hidden after super runs.
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Restarting here makes the video loop with no end state left on screen.
        startVideo();

    }

    /**
     * Always returns true without calling super, so child views such as the buttons never get
     * touch events. Only ACTION_DOWN does anything, and the rest are consumed and ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Jzvd.setVideoImageDisplayType(2);

            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                if (state == STATE_NORMAL) {
                    // A source counts as local when its URL starts with "file" or "/". Only a
                    // remote source, off Wi-Fi and before the prompt has been shown, opens the
                    // dialog instead of playing.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                    } else {
                        startVideo();
                    }
                } else if (state == STATE_PLAYING) {
                    mediaInterface.pause();
                    onStatePause();
                    // After pausing, only the control in the third argument's slot stays visible,
                    // and every other control is hidden.
                    setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);

                } else if (state == STATE_PAUSE) {
                    // Resumes the existing engine directly rather than calling startVideo, so the
                    // position is kept.
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == STATE_AUTO_COMPLETE) {
                    startVideo();
                } else if (state == STATE_ERROR) {
                    if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                                !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                            showWifiDialog();
                        } else {
                            // After an error, a fresh texture view is attached and the state goes
                            // back to preparing, instead of a full startVideo.
                            addTextureView();
                            onStatePreparing();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();

            }
        }
        return true;
    }

    /**
     * 没有 title 和 backButton 相关操作
     */
    @Override
    public void updateStartImage() {
        // The base class sets its defaults first, and the branches below override them by state.
        super.updateStartImage();
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            // In the remaining states the visibility the base class chose is kept, and only the
            // image is swapped.
            startButton.setImageResource(R.mipmap.iv_play_video);
            replayTextView.setVisibility(GONE);
        }
    }

}
