// Stand-in for SimpleRatingBar 1.5 (com.willy.ratingbar; not served): a row of stars showing a rating
// (partly filled stars for fractions); unless it is an indicator, a tap or drag sets the rating in
// steps of stepSize and tells the OnRatingChangeListener.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int mNumStars;
    private float mRating;
    private float mStepSize;
    private boolean mIsIndicator;
    private boolean mIsClickable;
    private int mStarWidth;
    private int mPadding;
    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private OnRatingChangeListener mOnRatingChangeListener;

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
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        mNumStars = ta.getInt(R.styleable.BaseRatingBar_srb_numStars, 5);
        mStepSize = ta.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 1f);
        mIsIndicator = ta.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
        mIsClickable = ta.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true);
        mStarWidth = ta.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, (int) (20 * density));
        mPadding = ta.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, (int) (2 * density));
        float rating = ta.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        ta.recycle();
        mFilledPaint.setColor(0xFFFFB400);
        mEmptyPaint.setColor(0xFFE0E0E0);
        mRating = clamp(rating);
    }

    private float clamp(float rating) {
        return Math.max(0, Math.min(mNumStars, rating));
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        mRating = clamp(rating);
        invalidate();
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating, fromUser);
        }
    }

    public float getRating() {
        return mRating;
    }

    public void setNumStars(int numStars) {
        mNumStars = Math.max(1, numStars);
        mRating = clamp(mRating);
        requestLayout();
        invalidate();
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setStepSize(float stepSize) {
        mStepSize = stepSize;
    }

    public float getStepSize() {
        return mStepSize;
    }

    public void setIsIndicator(boolean indicator) {
        mIsIndicator = indicator;
    }

    public boolean isIndicator() {
        return mIsIndicator;
    }

    @Override
    public void setClickable(boolean clickable) {
        mIsClickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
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
        if (mIsIndicator || !mIsClickable) {
            return false;
        }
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
            if (action == MotionEvent.ACTION_UP) {
                setRating(rating, true);
                performClick();
            } else {
                mRating = clamp(rating);
                invalidate();
            }
        }
        return true;
    }
}
