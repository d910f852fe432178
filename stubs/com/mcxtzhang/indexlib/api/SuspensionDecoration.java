// Stand-in for the part of IndexBar (mcxtzhang SuspensionIndexBar; not served) that the tree lacks:
// the RecyclerView decoration that draws a title bar above the first item of each index tag and keeps
// the current tag's title pinned at the top of the list.
package com.mcxtzhang.indexlib.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends Indexable> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg = Color.parseColor("#FFDFDFDF");
    private int mColorTitleFont = Color.parseColor("#FF999999");
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends Indexable> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int mTitleFontSize) {
        mPaint.setTextSize(mTitleFontSize);
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends Indexable> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    /** Rows of the list above the data (the adapter's header row). */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** Whether the item at data position starts a new tag. */
    private boolean startsTag(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size() || !mDatas.get(position).isIndexable()) {
            return false;
        }
        String tag = mDatas.get(position).getIndexTag();
        return position == 0 || (tag != null && !tag.equals(mDatas.get(position - 1).getIndexTag()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (startsTag(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, child.getPaddingLeft(),
                        mDatas.get(position).getIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - mHeaderViewCount;
        if (mDatas == null || pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isIndexable()) {
            return;
        }
        String tag = mDatas.get(pos).getIndexTag();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos + mHeaderViewCount);
        if (tag == null || holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        boolean pushed = false;
        if (pos + 1 < mDatas.size() && !tag.equals(mDatas.get(pos + 1).getIndexTag())
                && child.getHeight() + child.getTop() < mTitleHeight) {
            // the next tag's title pushes this one up
            c.save();
            pushed = true;
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top,
                top + mTitleHeight, child.getPaddingLeft(), tag);
        if (pushed) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, int textLeft, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, textLeft, bottom - (mTitleHeight / 2f - mBounds.height() / 2f), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (startsTag(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }
}
