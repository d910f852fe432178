/*
 * A frame that stacks four state views (empty, loading, error, no network) over an optional
 * content view and shows at most one of them at a time. The state layouts come from styleable
 * attributes with bundled defaults; the constructor inflates and adds them once, then hides them.
 * Each show method hides the content view if one is set, calls hideAllViews, then makes one state
 * view visible; showContent reverses this. Callers attach retry handlers to the buttons in the
 * error and no-network views.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android.lib_common.R;
import com.example.android.lib_common.glide.ImageLoader2;

public class EmptyLayout extends FrameLayout {

    private Context context;
    /**
     * Held by reference only and never added as a child here; when it is null, the show methods
     * leave the content's visibility alone.
     */
    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private TextView emptyText;
    private TextView loadingText;
    private RoundTextView resetButton;
    private RoundTextView noNetworkButton;
    private ImageView emptyIcon;
    private ImageView errorIcon;
    private ImageView loadingIcon;
    private ImageView noNetworkIcon;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: the error and no-network views wrap their
        // content and sit centered, while the empty and loading views fill the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        FrameLayout.LayoutParams empty_params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // Each of the four layout attributes may swap in a custom layout; that layout must contain
        // the ids looked up below, or the matching field is null and the calls that use it fail.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0);
        int emptyLayout = array.getResourceId(R.styleable.EmptyLayout_elEmptyLayout, R.layout.layout_empty);
        emptyView = inflate(context, emptyLayout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tvEmptyText);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.tvEmptyIv);
        addView(emptyView, empty_params);

        int loadLayout = array.getResourceId(R.styleable.EmptyLayout_elLoadingLayout, R.layout.layout_loading);
        loadingView = inflate(context, loadLayout, null);
        loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingText);
        loadingIcon = (ImageView) loadingView.findViewById(R.id.load_iv);
        addView(loadingView, empty_params);

        int errorLayout = array.getResourceId(R.styleable.EmptyLayout_elErrorLayout, R.layout.layout_error);
        errorView = inflate(context, errorLayout, null);
        resetButton = (RoundTextView) errorView.findViewById(R.id.btnReset);
        errorIcon = (ImageView) errorView.findViewById(R.id.imageView);

        addView(errorView, params);

        int noNetworkLayout = array.getResourceId(R.styleable.EmptyLayout_elNoNetWorkLayout, R.layout.layout_no_network);
        noNetworkView = inflate(context, noNetworkLayout, null);
        noNetworkIcon = (ImageView) noNetworkView.findViewById(R.id.no_network_iv);
        // Both the error and no-network layouts use the id btnReset; searching within each
        // inflated view keeps the two buttons separate.
        noNetworkButton = (RoundTextView) noNetworkView.findViewById(R.id.btnReset);

        addView(noNetworkView, params);

        // All four state views start GONE, so only the content shows until a show method runs; the
        // TypedArray is recycled after its last read.
        hideAllViews();
        array.recycle();
    }

    public void setEmptyView(int layout) {
        View emptyView = inflate(context, layout, null);
        setEmptyView(emptyView);
    }

    /**
     * Removes the current empty view if it is still a child, adds the new one with default params,
     * then hides everything so the replacement starts GONE like the other state views.
     */
    public void setEmptyView(View emptyView) {
        if (indexOfChild(this.emptyView) != -1) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        addView(this.emptyView);
        hideAllViews();
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Hiding every state view before showing this one keeps them exclusive; for example, calling
     * showEmpty during loading hides the loading view and stops its spinner.
     */
    public void showEmpty(String msg) {
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        hideAllViews();
        emptyView.setVisibility(VISIBLE);
        emptyText.setText(msg);
    }

    public void showEmptyWithIcon(String msg, int resId) {
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        hideAllViews();
        emptyView.setVisibility(VISIBLE);
        emptyText.setText(msg);
        ImageLoader2.loadResNoCache(resId, emptyIcon);
    }

    public void showError() {
        showError(null);
    }

    /**
     * A null or empty text keeps the reset button's current label; showError() passes null for
     * exactly that case.
     */
    public void showError(String errorText) {
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(errorText)) {
            resetButton.setText(errorText);
        }
        hideAllViews();
        errorView.setVisibility(VISIBLE);
    }

    public void showNoNetwork() {
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        hideAllViews();
        noNetworkView.setVisibility(VISIBLE);
        ImageLoader2.loadResNoCache(R.drawable.no_network, noNetworkIcon);
    }


    public void showLoading(String text) {
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            loadingText.setText(text);
        }
        hideAllViews();
        loadingView.setVisibility(VISIBLE);
        // A fresh rotation starts on every call because hideAllViews has just cleared the previous
        // one; the linear interpolator keeps the spin speed constant.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        if (rotateAnimation != null) {
            loadingIcon.startAnimation(rotateAnimation);
        } else {
            loadingIcon.setAnimation(rotateAnimation);
            loadingIcon.startAnimation(rotateAnimation);
        }
    }

    /**
     * Same as showLoading(String) except that the content goes INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    public void showLoadingWithFlag(String text, boolean is_gone) {
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            loadingText.setText(text);
        }
        hideAllViews();
        loadingView.setVisibility(VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        if (rotateAnimation != null) {
            loadingIcon.startAnimation(rotateAnimation);
        } else {
            loadingIcon.setAnimation(rotateAnimation);
            loadingIcon.startAnimation(rotateAnimation);
        }
    }


    public void showLoading() {
        showLoading(null);
    }

    /**
     * Goes through showLoadingWithFlag, whereas showLoading() goes through the variant that sets
     * the content GONE.
     */
    public void showLoading(boolean is_gone) {
        showLoadingWithFlag(null, is_gone);
    }

    /**
     * 错误页面点击事件
     */
    public void setOnButtonClick(OnClickListener onClickListener) {
        resetButton.setOnClickListener(onClickListener);
    }

    /**
     * 网络差页面按钮事件
     */
    public void setNoNetBtnClick(OnClickListener onClickListener) {
        noNetworkButton.setOnClickListener(onClickListener);
    }

    /**
     * Clearing the icon animation stops the spinner while the loading view is hidden; the null
     * check covers a loading layout without a load_iv view.
     */
    private void hideAllViews() {
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        noNetworkView.setVisibility(GONE);
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
    }


    /**
     * 请求正常 显示数据列表
     */
    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
        hideAllViews();
    }
}
