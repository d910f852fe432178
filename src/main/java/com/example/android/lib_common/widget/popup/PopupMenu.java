/*
 * Builds a dropdown menu shown in a PopupWindow under an anchor view, with rows drawn by a
 * RecyclerView and PopupMenuAdapter. The constructor inflates the content view and creates the
 * adapter over a list it shares with this class. Chained setters only record settings. The first
 * show() builds the window from those settings and reuses it after that. When dimOnDismiss is on,
 * the activity window fades to dimAlpha on show and back to full opacity on dismiss.
 */
package com.example.android.lib_common.widget.popup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu {
    private static final int MAX_HEIGHT = 480;
    private static final int ANIM_STYLE = R.style.TRM_ANIM_STYLE;
    private Activity activity;
    private View contentView;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private PopupMenuAdapter adapter;
    private List<PopupMenuItem> items;
    /**
     * Stays WRAP_CONTENT unless setHeight is given a positive size or MATCH_PARENT.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int width;
    private boolean showIcons;
    private boolean dimOnDismiss;
    private boolean animationEnabled;
    private int animationStyle;
    /**
     * Activity window alpha while the menu is open. It is used both for the fade in and the fade
     * out.
     */
    private float dimAlpha = 0.75F;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        animationEnabled = true;
        dimOnDismiss = true;
        showIcons = true;
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        // 生成内容View
        contentView = LayoutInflater.from(activity).inflate(R.layout.trm_popup_menu, null);
        // The layout must contain a RecyclerView with this id, or the cast and the calls below
        // fail.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.trm_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        items = new ArrayList<PopupMenuItem>();
        // The adapter keeps a reference to this same list, so items added later appear when the
        // window is built.
        adapter = new PopupMenuAdapter(activity, this, items, showIcons);
    }

    /**
     * Runs only from the first show(). Size, animation, icon and item settings are read here once,
     * so changing them after the first show does not reach the existing window.
     */
    private PopupWindow createPopupWindow() {
        // 创建 PopupWindow
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        if (animationEnabled) {
            // A positive custom style wins; otherwise the library's default animation style is
            // used.
            popupWindow.setAnimationStyle(animationStyle > 0 ? animationStyle : ANIM_STYLE);
        }
        // Focusable plus outside-touchable lets a tap outside the window or the back key close it,
        // which runs the listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimOnDismiss)
                    animateAlpha(dimAlpha, 1.0f, 300);
            }
        });

        // Passes the list again and calls notifyDataSetChanged, so rows added through addItem
        // before the first show are drawn.
        adapter.setItems(items);
        adapter.setShowIcons(showIcons);
        recyclerView.setAdapter(adapter);
        return popupWindow;
    }

    public PopupMenu setHeight(int height) {
        // Negative sizes other than the two layout constants, and zero, fall back to WRAP_CONTENT.
        // For example, -5 or 0 gives WRAP_CONTENT, and -1 (MATCH_PARENT) is kept.
        if (height <= 0 && height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.height = height;
        }
        return this;
    }

    public PopupMenu setWidth(int width) {
        // Zero and any negative value other than MATCH_PARENT become WRAP_CONTENT. WRAP_CONTENT
        // itself is negative, so it ends up unchanged.
        if (width <= 0 && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.width = width;
        }
        return this;
    }

    public PopupMenu setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        return this;
    }

    public PopupMenu addItem(PopupMenuItem item) {
        // Only appends to the shared list and sends no change notice to the adapter.
        items.add(item);
        return this;
    }

    public PopupMenu addItems(List<PopupMenuItem> items) {
        this.items.addAll(items);
        return this;
    }

    public PopupMenu setDimOnDismiss(boolean dimOnDismiss) {
        this.dimOnDismiss = dimOnDismiss;
        return this;
    }

    public PopupMenu setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public PopupMenu setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupMenu setOnItemClickListener(OnItemClickListener listener) {
        // Passed straight to the adapter. Until a listener is set, tapping a row neither dismisses
        // the menu nor reports anything.
        adapter.setOnItemClickListener(listener);
        return this;
    }

    public PopupMenu show(View anchor) {
        show(anchor, 0, 0);
        return this;
    }

    public PopupMenu show(View anchor, int offsetX, int offsetY) {
        if (popupWindow == null)
            createPopupWindow();
        // A second call while the menu is open does nothing, so the dim animation does not run
        // twice.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
            if (dimOnDismiss)
                animateAlpha(1.0f, dimAlpha, 240);
        }
        return this;
    }

    private void animateAlpha(float from, float to, int duration) {
        // The same attributes object is changed on every frame and written back, so each frame
        // sets the whole activity window's alpha.
        final WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.alpha = (Float) animation.getAnimatedValue();
                PopupMenu.this.activity.getWindow().setAttributes(params);
            }

        });
        valueAnimator.start();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * Receives the adapter position of the tapped row, counted from 0 in the order items were
     * added.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
