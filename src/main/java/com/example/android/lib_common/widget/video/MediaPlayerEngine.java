/*
 * Plays video for the given Jzvd player through JZMediaSystem unchanged, adding only a public
 * constructor.
 */
package com.example.android.lib_common.widget.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 播放引擎：系统 MediaPlayer
 */
public class MediaPlayerEngine extends JZMediaSystem {
    public MediaPlayerEngine(Jzvd jzvd) {
        super(jzvd);
    }
}
