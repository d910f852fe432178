// Stand-in for the part of IndexBar (mcxtzhang SuspensionIndexBar; not served) that the tree lacks:
// the side bar of index letters. Touching a letter shows it in the hint TextView and scrolls the list
// to the first item with that tag. No custom XML attributes are read (text 14sp, pressed background grey).
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.item.IndexItem;
import com.mcxtzhang.indexlib.IndexBar.sort.IndexProcessor;
import com.mcxtzhang.indexlib.IndexBar.sort.IndexSorter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {

    public static String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private boolean isNeedRealIndex;
    private List<String> mIndexDatas;
    private int mWidth;
    private int mHeight;
    private int mGapHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPressedBackground = Color.parseColor("#39000000");
    private final IndexProcessor mDataHelper = new IndexSorter();
    private TextView mPressedShowTextView;
    private List<? extends IndexItem> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount = 0;
    private final onIndexPressedListener mOnIndexPressedListener;

    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.BLACK);
        if (!isNeedRealIndex) {
            mIndexDatas = Arrays.asList(INDEX_STRING);
        }
        mOnIndexPressedListener = new onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                if (mLayoutManager != null) {
                    int position = getPosByTag(text);
                    if (position != -1) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        Rect indexBounds = new Rect();
        for (String index : mIndexDatas) {
            mPaint.getTextBounds(index, 0, index.length(), indexBounds);
            measureWidth = Math.max(indexBounds.width(), measureWidth);
            measureHeight = Math.max(indexBounds.height(), measureHeight);
        }
        measureHeight *= mIndexDatas.size();
        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? wSize : Math.min(measureWidth, wSize == 0 ? measureWidth : wSize),
                hMode == MeasureSpec.EXACTLY ? hSize : Math.min(measureHeight, hSize == 0 ? measureHeight : hSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        computeGapHeight();
    }

    private void computeGapHeight() {
        if (mIndexDatas == null || mIndexDatas.isEmpty()) {
            return;
        }
        mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int t = getPaddingTop();
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            int baseline = (int) ((mGapHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            canvas.drawText(index, mWidth / 2f - mPaint.measureText(index) / 2, t + mGapHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(mPressedBackground);
                // falls through: a press picks the letter under the finger
            case MotionEvent.ACTION_MOVE:
                if (mGapHeight <= 0 || mIndexDatas.isEmpty()) {
                    break;
                }
                int pressI = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                if (pressI < 0) {
                    pressI = 0;
                } else if (pressI >= mIndexDatas.size()) {
                    pressI = mIndexDatas.size() - 1;
                }
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onIndexPressed(pressI, mIndexDatas.get(pressI));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundResource(android.R.color.transparent);
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                break;
        }
        return true;
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /** true: the bar shows only the tags the data has, not A-Z#. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        mIndexDatas = needRealIndex ? new ArrayList<String>() : Arrays.asList(INDEX_STRING);
        return this;
    }

    /** Rows of the list above the data (the adapter's header row). */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexProcessor getDataHelper() {
        return mDataHelper;
    }

    /** The list's data: sorted (tags filled) here; with setNeedRealIndex(true) the bar shows its tags. */
    public IndexBar setmSourceDatas(List<? extends IndexItem> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initSourceDatas();
        return this;
    }

    private void initSourceDatas() {
        if (mSourceDatas == null || mSourceDatas.isEmpty()) {
            return;
        }
        mDataHelper.sortIndexItems(mSourceDatas);
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            mDataHelper.collectTags(mSourceDatas, mIndexDatas);
            computeGapHeight();
        }
    }

    private int getPosByTag(String tag) {
        if (mSourceDatas == null || mSourceDatas.isEmpty() || TextUtils.isEmpty(tag)) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getIndexTag())) {
                return i + mHeaderViewCount;
            }
        }
        return -1;
    }
}
