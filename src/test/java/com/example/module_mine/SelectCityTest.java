/*
 * Checks the province picker. The list fills asynchronously with 34 rows ordered by sort key.
 * Tapping a row in the main list or the nearby list finishes the activity with RESULT_OK and the
 * name in the "city" extra. A touch at the bottom of the side index bar brings the last letter's
 * rows into view. Rows are found by adapter position, which counts header views before the data,
 * so data indexes are shifted by getHeaderLayoutCount.
 */
package com.example.module_mine;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.IndexItemBean;
import com.example.module_mine.view.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M12: provinces listed in index-bar order; a picked one is returned.
 */
public class SelectCityTest extends MineTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void pickedProvinceIsReturned() {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_city);
        // The adapter's second type parameter is left as a wildcard; only getData and the header
        // count are used.
        BaseQuickAdapter<IndexItemBean, ?> adapter = (BaseQuickAdapter<IndexItemBean, ?>) list.getAdapter();
        // Waits for all 34 rows, since they arrive after setup.
        waitUntil("the provinces", () -> adapter.getData().size() == 34);
        List<IndexItemBean> provinces = adapter.getData();
        // sorted by index letter: 安徽/澳门 (A) first, the Z provinces last
        assertEquals("A", provinces.get(0).getIndexTag());
        assertEquals("Z", provinces.get(33).getIndexTag());
        // Stays -1 if no row has that name; the loop keeps the last match.
        int zhejiang = -1;
        for (int i = 0; i < provinces.size(); i++) if ("浙江".equals(provinces.get(i).getName())) zhejiang = i;
        // Checks each adjacent pair, so equal sort keys are allowed next to each other.
        for (int i = 1; i < provinces.size(); i++) {
            assertTrue(provinces.get(i - 1).getSortKey().compareTo(provinces.get(i).getSortKey()) <= 0);
        }
        // Adapter position is headers plus data index; with one header, data index 30 is position
        // 31.
        int row = adapter.getHeaderLayoutCount() + zhejiang;
        // The row may be off screen, and findViewHolderForAdapterPosition returns null until its
        // position is laid out.
        list.scrollToPosition(row);
        waitUntil("the last row", () -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click alone finishes the activity, with no confirm step.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("浙江", shadowOf(select).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void nearbyCityIsReturned() {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView near = select.findViewById(R.id.rv_near);
        // Waiting for position 1 ensures the list has been laid out with at least two rows before
        // position 0 is read.
        waitUntil("the nearby cities", () -> near.findViewHolderForAdapterPosition(1) != null);
        TextView tianjin = near.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_near_city);
        assertEquals("天津", tianjin.getText().toString());
        near.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("天津", shadowOf(select).getResultIntent().getStringExtra("city"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void touchingZBringsTheZRowsIntoView() {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_city);
        BaseQuickAdapter<IndexItemBean, ?> adapter = (BaseQuickAdapter<IndexItemBean, ?>) list.getAdapter();
        waitUntil("the provinces", () -> adapter.getData().size() == 34);
        // Data index 33 is the last of the 34 rows.
        int lastRow = adapter.getHeaderLayoutCount() + 33;
        // The last row starts out not laid out, so its later appearance can only come from the
        // index-bar touch.
        assertTrue(list.findViewHolderForAdapterPosition(lastRow) == null);

        // a finger at the screen's bottom right, where the last letter of the index bar is
        View screen = select.getWindow().getDecorView();
        // Two pixels inside the bottom-right corner of the window. The arguments are down time,
        // event time, action, x, y and meta state.
        select.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screen.getWidth() - 2, screen.getHeight() - 2, 0));
        // The hint shows the touched letter while the finger is down.
        assertEquals("Z", ((TextView) select.findViewById(R.id.tvSideBarHint)).getText().toString());
        // The up event at the same point ends the touch before the list is checked.
        select.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, screen.getWidth() - 2, screen.getHeight() - 2, 0));
        waitUntil("the Z rows", () -> list.findViewHolderForAdapterPosition(lastRow) != null);
    }
}
