// Stand-in for SimpleRatingBar 1.5 (com.willy.ratingbar; not served): a row of five stars showing a
// rating (partly filled stars for fractions); a tap or drag sets the rating in whole stars.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    /**
     * Five stars, a step of one and the star size and colours are fixed here, and attrs are
     * ignored; SimpleRatingBar reads the star count, step size, star size and drawables from its
     * srb_ attributes.
     */
    private final int mNumStars = 5;
    private final float mStepSize = 1f;
    private float mRating;
    private final int mStarWidth;
    private final int mPadding;
    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mStarWidth = (int) (20 * density);
        mPadding = (int) (2 * density);
        mFilledPaint.setColor(0xFFFFB400);
        mEmptyPaint.setColor(0xFFE0E0E0);
    }

    private float clamp(float rating) {
        return Math.max(0, Math.min(mNumStars, rating));
    }

    public void setRating(float rating) {
        mRating = clamp(rating);
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mNumStars * (mStarWidth + 2 * mPadding) + getPaddingLeft() + getPaddingRight();
        int h = mStarWidth + 2 * mPadding + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float starLeft(int i) {
        return getPaddingLeft() + i * (mStarWidth + 2 * mPadding) + mPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + mPadding;
        for (int i = 0; i < mNumStars; i++) {
            float left = starLeft(i);
            star(left, top, mStarWidth);
            canvas.drawPath(mStar, mEmptyPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + mStarWidth * fill, top + mStarWidth);
                canvas.drawPath(mStar, mFilledPaint);
                canvas.restore();
            }
        }
    }

    private void star(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a));
            float y = cy - (float) (r * Math.sin(a));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float rating = 0;
            for (int i = 0; i < mNumStars; i++) {
                float left = starLeft(i);
                if (x >= left + mStarWidth + mPadding) {
                    rating = i + 1;
                    continue;
                }
                float fraction = Math.max(0, (x - left) / mStarWidth);
                float steps = (float) Math.ceil(fraction / mStepSize);
                rating = i + Math.min(1f, steps * mStepSize);
                break;
            }
            setRating(rating);
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
