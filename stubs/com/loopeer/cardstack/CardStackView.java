// Stand-in for CardStackView 1.0 (com.loopeer.cardstack; not served): cards from an adapter, stacked
// with each one's top edge showing; a tap on a card expands it (it moves to the top, the others stack
// at the bottom) and a tap on the expanded card collapses the stack, telling the ItemExpendListener
// and the holders' onItemExpand. Moves are not animated.
package com.loopeer.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardStackView extends ViewGroup {

    public static final int DEFAULT_SELECT_POSITION = -1;

    private Adapter mAdapter;
    private final List<ViewHolder> mViewHolders = new ArrayList<>();
    private int mSelectPosition = DEFAULT_SELECT_POSITION;
    private final int mOverlapGaps;
    private final int mOverlapGapsCollapse;
    private ItemExpendListener mItemExpendListener;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mOverlapGaps = (int) (60 * density);
        mOverlapGapsCollapse = (int) (20 * density);
    }

    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    public void setItemExpendListener(ItemExpendListener itemExpendListener) {
        mItemExpendListener = itemExpendListener;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mObserver = this;
        refreshView();
    }

    @SuppressWarnings("unchecked")
    void refreshView() {
        removeAllViews();
        mViewHolders.clear();
        mSelectPosition = DEFAULT_SELECT_POSITION;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateView(this, mAdapter.getItemViewType(i));
            holder.position = i;
            mAdapter.bindViewHolder(holder, i);
            final ViewHolder h = holder;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(h);
                }
            });
            mViewHolders.add(holder);
            addView(holder.itemView);
        }
    }

    public void performItemClick(ViewHolder viewHolder) {
        if (mSelectPosition == viewHolder.position) {
            viewHolder.onItemExpand(false);
            setSelectPosition(DEFAULT_SELECT_POSITION);
        } else {
            if (mSelectPosition != DEFAULT_SELECT_POSITION) {
                mViewHolders.get(mSelectPosition).onItemExpand(false);
            }
            viewHolder.onItemExpand(true);
            setSelectPosition(viewHolder.position);
        }
        requestLayout();
    }

    private void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        if (mItemExpendListener != null) {
            mItemExpendListener.onItemExpend(mSelectPosition != DEFAULT_SELECT_POSITION);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int content = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            content = Math.max(content, (i == count - 1 ? i * mOverlapGaps + child.getMeasuredHeight() : 0));
        }
        if (mSelectPosition != DEFAULT_SELECT_POSITION && count > 0) {
            content = Math.max(content, getChildAt(mSelectPosition).getMeasuredHeight() + (count - 1) * mOverlapGapsCollapse);
        }
        int height = resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int count = getChildCount();
        if (mSelectPosition == DEFAULT_SELECT_POSITION) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int top = getPaddingTop() + i * mOverlapGaps;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            return;
        }
        View selected = getChildAt(mSelectPosition);
        selected.layout(left, getPaddingTop(), left + selected.getMeasuredWidth(), getPaddingTop() + selected.getMeasuredHeight());
        int bottom = getHeight() - getPaddingBottom();
        int k = 0;
        int others = count - 1;
        for (int i = 0; i < count; i++) {
            if (i == mSelectPosition) {
                continue;
            }
            View child = getChildAt(i);
            int top = Math.max(getPaddingTop() + selected.getMeasuredHeight(),
                    bottom - (others - k) * mOverlapGapsCollapse);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            k++;
        }
    }

    /** Cards of a stack: their holders by view type, bound by position. */
    public abstract static class Adapter<VH extends ViewHolder> {

        CardStackView mObserver;

        protected abstract VH onCreateView(ViewGroup parent, int viewType);

        public void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        protected abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mObserver != null) {
                mObserver.refreshView();
            }
        }
    }

    public abstract static class ViewHolder {

        public View itemView;
        int position;

        public ViewHolder(View view) {
            itemView = view;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public abstract void onItemExpand(boolean b);
    }
}
