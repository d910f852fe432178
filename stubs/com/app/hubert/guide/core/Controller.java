// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide; not served): shows a guide's pages one by one
// over the activity: a dimmed layer with its highlighted views cut out and the page's layout on top.
// A click on a dismiss id (or anywhere, if the page allows) goes to the next page; after the last
// page, or on remove(), the guide goes away.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final int DEFAULT_BACKGROUND = 0xB2000000;

    private final Builder builder;
    private final SharedPreferences sp;
    private int current = -1;
    private GuideLayout layout;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences(Builder.PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        String label = builder.label == null ? "" : builder.label;
        int shown = sp.getInt(label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty() || layout != null) {
            return;
        }
        sp.edit().putInt(label, shown + 1).apply();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    public void showPage(int position) {
        if (position < 0 || position >= builder.guidePages.size()) {
            return;
        }
        removeLayout();
        current = position;
        layout = new GuideLayout(builder.activity, builder.guidePages.get(position));
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showPreviewPage() {
        showPage(current - 1);
    }

    private void next() {
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (layout == null) {
            return;
        }
        removeLayout();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void removeLayout() {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    /** The page: dimmed background with holes over the highlighted views, and the page layout. */
    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(view);
                int[] ids = page.getClickToDismissIds();
                if (ids != null) {
                    for (int id : ids) {
                        View v = view.findViewById(id);
                        if (v != null) {
                            v.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    next();
                                }
                            });
                        }
                    }
                }
                if (page.getOnLayoutInflatedListener() != null) {
                    page.getOnLayoutInflatedListener().onLayoutInflated(view, Controller.this);
                }
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GuideLayout.this.page.isEverywhereCancelable()) {
                        next();
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int color = page.getBackgroundColor() == 0 ? DEFAULT_BACKGROUND : page.getBackgroundColor();
            canvas.drawColor(color);
            int[] me = new int[2];
            getLocationInWindow(me);
            for (View v : page.getHighLights()) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                RectF r = new RectF(at[0] - me[0], at[1] - me[1], at[0] - me[0] + v.getWidth(),
                        at[1] - me[1] + v.getHeight());
                canvas.drawRect(r, clear);
            }
        }
    }
}
