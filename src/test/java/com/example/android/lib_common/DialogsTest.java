/*
 * Robolectric tests of ImageBrowserDialog and PromptDialog, each shown over a fresh
 * H5WebViewActivity opened in @Before. The browser test pages through three backend pictures,
 * waits for one to load and closes the browser with a tap. The prompt tests check which parts each
 * factory shows and what define and cancel do. Dismissal is checked by looking up the dialog's tag
 * in the host's fragment manager.
 */
package com.example.android.lib_common;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.ImageBrowserDialog;
import com.example.android.lib_common.view.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A6: the picture browser pages through pictures; the prompt dialogs call back on "define".
 */
public class DialogsTest extends CommonUiTest {

    private H5WebViewActivity host;

    @Before
    public void openScreen() {
        host = openPage("/static/news/photos", "照片");
    }

    @Test
    public void browserPagesThroughPicturesAndClosesOnTap() throws Exception {
        ArrayList<Object> pictures = new ArrayList<>();
        // Three URLs that differ only in the query, n=1 to 3, so each page has its own address.
        for (int i = 1; i <= 3; i++) pictures.add(backend().url() + "/static/sample.png?n=" + i);
        // The start index 1 is zero-based, so the label reads 2/3 and the pager sits on item 1;
        // the tag is looked up again later to prove dismissal.
        ImageBrowserDialog browser = show(host, ImageBrowserDialog.newInstance(1, pictures), "imageVideoBrowserDialog");
        View root = browser.getView();
        TextView index = root.findViewById(R.id.tv_image_index);
        ViewPager pager = root.findViewById(R.id.vp_image_browser);
        assertEquals(View.VISIBLE, index.getVisibility());
        assertEquals("2/3", index.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", index.getText().toString());
        // pageShowing picks the page scrolled into view, not merely the last one added.
        PhotoView photo = pageShowing(pager, 2);
        // the picture comes from the backend and replaces the placeholder
        waitUntil("the picture to load", () -> photo.getDrawable() instanceof BitmapDrawable);
        saveDialog(browser, "a6_image_browser");

        // a tap on the picture closes the browser
        photo.getOnPhotoTapListener().onPhotoTap(photo, 10, 10);
        idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("imageVideoBrowserDialog"));
    }

    @Test
    public void defineCallsBackAndCloses() throws Exception {
        AtomicInteger defined = new AtomicInteger();
        PromptDialog prompt = PromptDialog.newDefineDialogWithCancel("简历没有完善", "完善简历后可查看工作", "去完善简历", true);
        // The callback is set through a static setter, after the dialog is created and before it
        // is shown.
        PromptDialog.setDefineCallback(defined::incrementAndGet);
        prompt.show(host.getSupportFragmentManager(), "PromptDialog");
        idle();
        View root = prompt.getView();
        assertEquals("简历没有完善", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_content).getVisibility());
        assertEquals("完善简历后可查看工作", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        // With these arguments neither the cancel button nor its divider shows.
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.line).getVisibility());
        assertEquals("去完善简历", ((TextView) root.findViewById(R.id.tv_define)).getText().toString());
        saveDialog(prompt, "a6_prompt");

        root.findViewById(R.id.tv_define).performClick();
        idle();
        assertEquals(1, defined.get());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PromptDialog"));
    }

    @Test
    public void cancelClosesWithoutCallback() {
        AtomicInteger defined = new AtomicInteger();
        PromptDialog prompt = PromptDialog.newTitleDialog("确定要取消订单吗？");
        PromptDialog.setDefineCallback(defined::incrementAndGet);
        prompt.show(host.getSupportFragmentManager(), "PromptDialog");
        idle();
        // A title-only prompt can be cancelled, and its define button keeps the default text.
        assertTrue(prompt.isCancelable());
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.tv_content).getVisibility());
        assertEquals("确定", ((TextView) prompt.getView().findViewById(R.id.tv_define)).getText().toString());

        prompt.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        // Zero: cancel dismissed the dialog without calling the define callback.
        assertEquals(0, defined.get());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PromptDialog"));
    }

    @Test
    public void reLoginPromptCannotBeCancelled() {
        PromptDialog prompt = PromptDialog.newContentDialogCancelable("您的账户在其它设备登录\n为保证账户安全，请您重新登录", "重新登录", true, false);
        prompt.show(host.getSupportFragmentManager(), "PromptDialog");
        idle();
        // The prompt cannot be cancelled and is still attached after the looper is idle.
        assertFalse(prompt.isCancelable());
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("PromptDialog"));
    }

    /**
     * Finds the PhotoView of the page whose left edge equals the pager's scroll offset, skipping
     * decor views. For example, a 1080 px wide pager with no page margin on item 2 scrolls to
     * 2160, and the page laid out at left 2160 is chosen.
     */
    private static PhotoView pageShowing(ViewPager pager, int position) {
        // pages are added in the order the adapter builds them: the current one and its neighbours
        PhotoView found = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            androidx.viewpager.widget.ViewPager.LayoutParams lp = (ViewPager.LayoutParams) page.getLayoutParams();
            if (!lp.isDecor && page.getLeft() == pager.getScrollX()) found = page.findViewById(R.id.photoView);
        }
        // When no page sits at the offset, as before layout, the last child added is used.
        return found != null ? found : pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.photoView);
    }
}
