/*
 * Binds the views of WorkTypeFragment's layout into its fields and wires four of them to the
 * fragment's onViewClicked. The constructor looks up each view by id in the given root and stores
 * it on the target. It also keeps separate references to the four clickable views. unbind reverses
 * this: it nulls every field it set and detaches those listeners. Construct once per inflated view
 * and call unbind exactly once, after which the object holds no references to the fragment.
 */
package com.example.module_job.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.android.lib_common.widget.ViewPagerForScrollView;
import com.example.module_job.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class WorkTypeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks that the bindings are
     * already gone, which unbind checks first.
     */
    private WorkTypeFragment target;
    /**
     * Kept apart from the fragment's own fields so unbind can still reach these four clickable
     * views to remove their listeners after the fragment fields are nulled.
     */
    private View viewGoGrading;
    private View viewGoResume;
    private View viewAuntStar;
    private View viewAuntRaise;

    @UiThread
    public WorkTypeFragment_ViewBinding(final WorkTypeFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when the id is absent
        // from source or the view is of another type, so a layout mismatch surfaces here rather
        // than as a later null.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_job, "field 'banner'", Banner.class);
        target.vpJob = Utils.findRequiredViewAsType(source, R.id.vp_job, "field 'vpJob'", ViewPagerForScrollView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tabWork = Utils.findRequiredViewAsType(source, R.id.tab_work, "field 'tabWork'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_job, "field 'appBarLayout'", AppBarLayout.class);
        target.vfNews = Utils.findRequiredViewAsType(source, R.id.vf_news, "field 'vfNews'", ViewFlipper.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        View view;
        // Clickable views are fetched untyped first so the same View can be cast into the field,
        // saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_go_grading, "field 'llGoGrading' and method 'onViewClicked'");
        target.llGoGrading = Utils.castView(view, R.id.ll_go_grading, "field 'llGoGrading'", LinearLayout.class);
        viewGoGrading = view;
        // All four listeners call the same onViewClicked, so the fragment must tell the source
        // apart by its id; the debouncing base drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_go_resume, "field 'llGoResume' and method 'onViewClicked'");
        target.llGoResume = Utils.castView(view, R.id.ll_go_resume, "field 'llGoResume'", LinearLayout.class);
        viewGoResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAuntStar = Utils.findRequiredViewAsType(source, R.id.tv_aunt_star, "field 'tvAuntStar'", TextView.class);
        target.tvStarPrompt = Utils.findRequiredViewAsType(source, R.id.tv_star_prompt, "field 'tvStarPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_aunt_star, "field 'cvAuntStar' and method 'onViewClicked'");
        target.cvAuntStar = Utils.castView(view, R.id.cv_aunt_star, "field 'cvAuntStar'", CardView.class);
        viewAuntStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAuntRaise = Utils.findRequiredViewAsType(source, R.id.tv_aunt_raise, "field 'tvAuntRaise'", TextView.class);
        target.tvRaisePrompt = Utils.findRequiredViewAsType(source, R.id.tv_raise_prompt, "field 'tvRaisePrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_aunt_raise, "field 'cvAuntRaise' and method 'onViewClicked'");
        target.cvAuntRaise = Utils.castView(view, R.id.cv_aunt_raise, "field 'cvAuntRaise'", CardView.class);
        viewAuntRaise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkTypeFragment target = this.target;
        // A second unbind throws instead of running again, since the target reference is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.vpJob = null;
        target.swipe = null;
        target.tabWork = null;
        target.appBarLayout = null;
        target.vfNews = null;
        target.video = null;
        target.coordinatorLayout = null;
        target.llGoGrading = null;
        target.llGoResume = null;
        target.tvAuntStar = null;
        target.tvStarPrompt = null;
        target.cvAuntStar = null;
        target.tvAuntRaise = null;
        target.tvRaisePrompt = null;
        target.cvAuntRaise = null;
        target.rvJob = null;
        target.scrollView = null;

        // Removing listeners matters because each anonymous listener captures the fragment;
        // without it a view outliving the fragment would keep it reachable.
        viewGoGrading.setOnClickListener(null);
        viewGoGrading = null;
        viewGoResume.setOnClickListener(null);
        viewGoResume = null;
        viewAuntStar.setOnClickListener(null);
        viewAuntStar = null;
        viewAuntRaise.setOnClickListener(null);
        viewAuntRaise = null;
    }
}
