package com.example.android.lib_common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.d;

import com.example.android.lib_common.R;

/**
 * JzvdStd with its own layout and fully replaced touch handling.
 */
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
    public void a(cn.jzvd.b_2 jzDataSource, int defaultUrlMapIndex) {
        super.a(jzDataSource, defaultUrlMapIndex);

    }

    @Override
    public void f() {
        super.f();
        // INVISIBLE rather than GONE, so av keeps its layout space.
        av.setVisibility(View.INVISIBLE);
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void j() {
        super.j();
        // l() always follows super.j().
        l();

    }

    /**
     * Returns true without calling super. Every event is consumed here and child views never
     * receive touches. Only ACTION_DOWN acts, so a tap takes effect on press, not release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Jzvd.setVideoImageDisplayType(2);

            if (E != null && !E.c.isEmpty() && E.a() != null) {
                if (C == 0) {
                    // Sources whose string starts with "file" or "/" skip the d.a and x check and
                    // go straight to l().
                    if (!E.a().toString().startsWith("file") && !E.a().toString().startsWith("/") &&
                            !d.a(getContext()) && !x) {
                        y();
                    } else {
                        l();
                    }
                } else if (C == 4) {
                    I.pause();
                    g();
                    a(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);

                } else if (C == 5) {
                    I.start();
                    f();
                } else if (C == 6) {
                    l();
                } else if (C == 7) {
                    if (!E.c.isEmpty() && E.a() != null) {
                        // The same prefix rule applies here, choosing between y() and m() followed
                        // by b().
                        if (!E.a().toString().startsWith("file") && !E.a().toString().startsWith("/") &&
                                !d.a(getContext()) && !x) {
                            y();
                        } else {
                            m();
                            b();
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
    public void S() {
        // After super.S(), O's image and aD's visibility are set again by C. aD stays visible only
        // when C == 6.
        super.S();
        if (C == 4) {
            O.setVisibility(View.VISIBLE);
            O.setImageResource(R.drawable.jz_click_pause_selector);
            aD.setVisibility(GONE);
        } else if (C == 7) {
            O.setVisibility(View.INVISIBLE);
            aD.setVisibility(GONE);
        } else if (C == 6) {
            O.setVisibility(View.VISIBLE);
            O.setImageResource(R.drawable.jz_click_replay_selector);
            aD.setVisibility(View.VISIBLE);
        } else {
            O.setImageResource(R.mipmap.iv_play_video);
            aD.setVisibility(GONE);
        }
    }

}
