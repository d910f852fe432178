// Stand-in for PinnedSectionItemDecoration 1.3 (com.oushangfeng.pinnedsectionitemdecoration; not
// served): keeps the last row of a pinned view type above the first visible row drawn at the top of
// the RecyclerView, pushed up by the next pinned row.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] mPinnedTypes;
    private final SparseArray<RecyclerView.ViewHolder> mHolders = new SparseArray<>();
    private RecyclerView.Adapter mAdapter;

    private PinnedHeaderItemDecoration(Builder builder) {
        mPinnedTypes = builder.types;
    }

    private boolean isPinned(RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        for (int t : mPinnedTypes) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager) || parent.getChildCount() == 0) {
            return;
        }
        if (adapter != mAdapter) {
            mAdapter = adapter;
            mHolders.clear();
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int pinned = -1;
        for (int i = first; i >= 0; i--) {
            if (isPinned(adapter, i)) {
                pinned = i;
                break;
            }
        }
        if (pinned < 0) {
            return;
        }
        int type = adapter.getItemViewType(pinned);
        RecyclerView.ViewHolder holder = mHolders.get(type);
        if (holder == null) {
            holder = adapter.createViewHolder(parent, type);
            mHolders.put(type, holder);
        }
        adapter.bindViewHolder(holder, pinned);
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int top = parent.getPaddingTop();
        // the next pinned row pushes this one up
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > pinned && pos != RecyclerView.NO_POSITION && isPinned(adapter, pos)) {
                int overlap = child.getTop() - header.getMeasuredHeight();
                if (overlap < top) {
                    top = overlap;
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int[] types;

        public Builder(int... types) {
            this.types = types;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
