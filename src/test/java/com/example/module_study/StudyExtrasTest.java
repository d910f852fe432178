/*
 * Tests the gift bag, evaluation and my-courses screens, starting each activity directly instead
 * of reaching it from a course. The gift-bag test builds an OrderRequest by hand and opens the
 * order screen with it. From there it checks that the confirm button is enabled only when exactly
 * the required two gifts are chosen. click() scrolls a list position into view before clicking its
 * row, since only laid-out positions have a view holder.
 */
package com.example.module_study;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.model.OrderRequest;
import com.example.app.AppTest;
import com.example.module_study.view.activity.CourseOrderActivity;
import com.example.module_study.view.activity.DoEvaluationActivity;
import com.example.module_study.view.activity.EvaluationActivity;
import com.example.module_study.view.activity.GiftBagActivity;
import com.example.module_study.view.activity.GoStudyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * T6-T8: the gift bag's selection rule, the evaluation screens and my courses, as their code
 * does them.
 */
public class StudyExtrasTest extends AppTest {

    @Test
    public void giftBagConfirmsOnlyAtTheNumberToChoose() {
        // Sets a user token directly instead of logging in through the backend.
        UserPrefs.getInstance().setUserToken("gift-test");
        OrderRequest request = new OrderRequest();
        request.setGoodsId(1003);
        request.setGoodsName("月嫂热门课程3");
        request.setGoodsNum(1);
        // An empty gift list means no gift is chosen when the bag opens.
        request.setGiftIdList(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseOrderActivity.class);
        intent.putExtra("addOrderBean", request);
        CourseOrderActivity order = Robolectric.buildActivity(CourseOrderActivity.class, intent).setup().get();
        idle();
        order.findViewById(R.id.ll_choose_gift).performClick();
        GiftBagActivity bag = follow(GiftBagActivity.class);
        RecyclerView list = bag.findViewById(R.id.rv_gift_bag);
        Button sure = bag.findViewById(R.id.bt_sure);
        assertEquals(View.VISIBLE, sure.getVisibility());
        assertEquals("购买本商品即可在以下商品中选2件免费赠送", ((TextView) bag.findViewById(R.id.tv_prompt)).getText().toString());
        click(list, 0);
        // One pick is below the two required, so confirm stays off.
        assertFalse(sure.isEnabled());
        click(list, 3);
        assertTrue(sure.isEnabled());
        // a third pick gives way: the oldest choice is dropped, two stay chosen
        click(list, 5);
        assertTrue(sure.isEnabled());
        // Clicking row 5 again deselects it, leaving one choice and turning confirm off.
        click(list, 5);
        assertFalse(sure.isEnabled());
        // the choice goes back to the screen that asked for it
        click(list, 5);
        sure.performClick();
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(bag).getResultCode());
        assertTrue(bag.isFinishing());
    }

    @Test
    public void evaluationNeedsTextAndReportsTheRating() {
        DoEvaluationActivity activity = Robolectric.buildActivity(DoEvaluationActivity.class).setup().get();
        Button submit = activity.findViewById(R.id.bt_submit);
        EditText text = activity.findViewById(R.id.et_evaluation);
        text.setText("讲得清楚");
        assertTrue(submit.isEnabled());
        // The counter shows the character count over 100; the four characters typed give "4/100".
        assertEquals("4/100", ((TextView) activity.findViewById(R.id.tv_et_length)).getText().toString());
        text.setText("");
        // Empty text disables submit straight away, with no idle between.
        assertFalse(submit.isEnabled());
        // A single character is enough to submit.
        text.setText("好");
        submit.performClick();
        idle();
        // Only the start of the toast is checked, so the rest of its text may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评价"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void evaluationListOpensTheWritePage() {
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        // Runs 2 seconds of main-looper time so the list load settles before the empty prompt is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("暂无内容", ((TextView) activity.findViewById(R.id.tv_empty_prompt)).getText().toString());
        activity.findViewById(R.id.tv_evaluation).performClick();
        follow(DoEvaluationActivity.class);
    }

    @Test
    public void myCoursesListsTheCoursesAndCloses() {
        GoStudyActivity activity = Robolectric.buildActivity(GoStudyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_course);
        // Checked with no wait, so the list is filled during setup.
        assertEquals(3, list.getAdapter().getItemCount());
        activity.findViewById(R.id.iv_right).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The position must exist in the adapter; otherwise no view holder is found and the click
     * throws NullPointerException.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the selection change reach the confirm button before the caller checks it.
        idle();
    }
}
