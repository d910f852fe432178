/*
 * A loading dialog that cannot be cancelled: two dots orbit a circle, and the dialog stays visible
 * for a minimum time before closing. show records the start time and starts a very long
 * ValueAnimator. Its updates place the dots on opposite sides of the orbit, scale them by height,
 * and through updateDotOrder swap their stacking every half turn. dismissWithResult either
 * dismisses at once or posts a delayed message, and dismiss reports the stored result, clears
 * pending messages and cancels the animator. getInstance keeps one dialog for the latest context.
 */
package com.example.android.lib_common.utils;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.example.android.lib_common.R;

/***
 * 加载提示框, 点击不会取消
 *
 */
public class LoadDialog extends Dialog implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = "LoadDialog";
    /**
     * If dismissWithResult is called before this many milliseconds since show, the dismiss is
     * delayed until they have passed.
     */
    public static final int MIN_SHOW_MS = 800;

    public interface DismissListener{
        void onDismissed(boolean result);
    }

    public static final int TIMEOUT_MS = 60 * 1000;

    private static final int LAYOUT_ID = R.layout.loading_dialog_layout;

    /**
     * Cached by getInstance and replaced whenever a different context object is passed. The old
     * dialog is not dismissed.
     */
    private static LoadDialog instance;

    private Context context;

    /* 动画 */
    private FrameLayout container;
    private View dot1;
    private View dot2;
    /**
     * True while dot1 sits at child index 0, so it is drawn first and dot2 draws over it.
     */
    private boolean dot1OnTop = true;

    private int dialogSize;
    private int dotSize;  //点的宽度
    private int orbitRadius;  //轨迹圈半径

    private ValueAnimator animator;

    private long showStartTime;
    private boolean dismissResult;
    private DismissListener dismissListener;

    /**
     * Handles message 0, which dismissWithResult posts to delay the dismiss. It runs on the looper
     * of the thread that built the dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                LoadDialog.this.dismiss();
            }
            return false;
        }
    });

    public static LoadDialog getInstance(Context context){
        if(instance == null || instance.context != context){
            instance = new LoadDialog(context);
        }
        return instance;
    }


    private LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Resources resources = context.getResources();
        // Dimension resources are read in pixels and truncated by the int cast.
        dialogSize = (int) resources.getDimension(R.dimen.dp_72);
        orbitRadius = (int) resources.getDimension(R.dimen.dp_14);
        dotSize = (int) resources.getDimension(R.dimen.dp_12);

        getWindow().setLayout(dialogSize, dialogSize);
        initViews();
        // The back key does not close the dialog. Only dismiss or dismissWithResult do.
        setCancelable(false);
    }

    public LoadDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadDialog(Context context, DismissListener dismissListener) {
        this(context, R.style.LoadingDialogStyle);
        this.dismissListener = dismissListener;
    }

    private void initViews() {
        container = (FrameLayout) LayoutInflater.from(context).inflate(LAYOUT_ID, null);
        dot1 = container.findViewById(R.id.load_dialog_point1);
        dot2 = container.findViewById(R.id.load_dialog_point2);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) dot1.getLayoutParams();
        params1.width = dotSize;    params1.height = dotSize;
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) dot2.getLayoutParams();
        params2.width = dotSize;    params2.height = dotSize;
        setContentView(container);
    }

    @Override
    public void show() {
        showStartTime = System.currentTimeMillis();
        // Linear from 0 to 715827882 degrees over Integer.MAX_VALUE ms is 3 ms per degree, one
        // turn every 1080 ms, for about 24.8 days.
        startAnimation(0, 715827882F, Integer.MAX_VALUE);
        super.show();
    }

    public void dismissWithResult(boolean result) {
        // The result is stored first so that a delayed dismiss still reports it.
        this.dismissResult = result;

        // Dismissed 300 ms after show, the message is delayed by 500 ms. After 1000 ms the dialog
        // is dismissed at once, and only if it is showing.
        long interval = System.currentTimeMillis() - showStartTime;
        if (interval > MIN_SHOW_MS) {
            if (this.isShowing()) {
                this.dismiss();
            }
        } else {
            handler.sendEmptyMessageDelayed(0, MIN_SHOW_MS - interval);
        }
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        try {
            // The listener runs before the window closes, on every dismiss call, including the
            // handler's delayed one.
            if (dismissListener != null) {
                dismissListener.onDismissed(dismissResult);
            }
            // Drops any pending delayed dismiss so it cannot fire later.
            handler.removeCallbacksAndMessages(null);
            if(animator!=null){
                animator.cancel();
            }
            super.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "dismiss: " + e.toString());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void startAnimation(float startValue, float endValue, int duration){
        animator = ValueAnimator.ofObject(new FloatEvaluator(), startValue, endValue);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * Moves two points along a circular orbit
     * 使用两个点画出圆形轨道动画
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The angle drives both the position and the stacking order of the dots.
            float degree = (float) animation.getAnimatedValue();
            updateDotOrder(degree);
            //1st
            float x = (float) ((dialogSize / 2 - dotSize / 2) + orbitRadius * Math.cos(Math.toRadians(degree)));
            float y = (float) ((dialogSize / 2 - dotSize / 2) + orbitRadius * Math.sin(Math.toRadians(degree)));
            // Only x is applied to the view. y only drives the scale, so the dots move sideways
            // and seem to orbit through their changing size.
            ViewCompat.setX(dot1, x);
            // Distance from mid-height relative to dialogSize. At degree 90, y = 44 gives 8/72 and
            // scale 0.889. At 270, y = 16 gives 20/72 and scale 1.278.
            float scale = Math.abs(y - (dialogSize / 2)) / dialogSize;
            if (y > dialogSize / 2) {
                scale = 1F - scale;
            } else {
                scale = 1F + scale;
            }
            ViewCompat.setScaleX(dot1, scale);
            ViewCompat.setScaleY(dot1, scale);
            //2nd
            x = (float) ((dialogSize / 2 - dotSize / 2) + orbitRadius * Math.cos(Math.toRadians(degree + 180)));
            y = (float) ((dialogSize / 2 - dotSize / 2) + orbitRadius * Math.sin(Math.toRadians(degree + 180)));
            scale = Math.abs(y - (dialogSize / 2)) / dialogSize;
            if (y > dialogSize / 2) {
                scale = 1F - scale;
            } else {
                scale = 1F + scale;
            }
            ViewCompat.setX(dot2, x);
            ViewCompat.setScaleX(dot2, scale);
            ViewCompat.setScaleY(dot2, scale);
        }catch (Exception e){
            Log.e(TAG, "onAnimationUpdate: " + e.toString() );
        }
    }

    private void updateDotOrder(float degree){
        // Past 180 degrees in each turn, dot1 moves to the last child so it draws over dot2. At
        // 370, which is 10, it moves back to index 0. The flag stops it from being re-added on
        // every frame.
        if (degree % 360 > 180) {
            if (dot1OnTop) {
                container.removeView(dot1);
                container.addView(dot1);
                dot1OnTop = false;
            }
        }
        else {
            if (!dot1OnTop) {
                container.removeView(dot1);
                container.addView(dot1, 0);
                dot1OnTop = true;
            }
        }
    }

}
