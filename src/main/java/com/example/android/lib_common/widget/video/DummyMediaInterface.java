/*
 * Playback engine for the Jzvd player that performs no playback. Every control call and surface
 * callback returns at once without effect. Queries report not playing, with position and duration
 * both 0. A player fitted with it gets no decoding or output, and its seek and progress logic sees
 * a zero-length item.
 */
package com.example.android.lib_common.widget.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import cn.jzvd.Jzvd;

public class DummyMediaInterface extends cn.jzvd.JZMediaInterface {
    public DummyMediaInterface(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void seekTo(long time) {

    }

    @Override
    public void release() {

    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setVolume(float left, float right) {

    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        // Returning false tells the texture view not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {

    }
}
