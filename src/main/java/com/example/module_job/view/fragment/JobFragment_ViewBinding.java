/*
 * Connects a JobFragment to its inflated layout. Each field is looked up by id and cast to its
 * declared type, with Utils failing on a missing or wrong-typed view. Five views also get click
 * listeners that forward to onViewClicked. unbind reverses all of this once, clearing every field
 * and detaching those listeners, and a second call throws.
 */
package com.example.module_job.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;
import com.google.android.material.tabs.TabLayout;

public class JobFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
	 */
	private JobFragment target;

	/**
	 * The five clickable views, held only so unbind can remove their listeners after the target's
	 * fields are cleared.
	 */
	private View viewGoJob, viewNextPrompt, viewGoHome, viewLocation, viewMainMsg;

	@UiThread
	public JobFragment_ViewBinding(final JobFragment target, View source) {
		this.target = target;

		View view;
		// The description text only feeds the error raised when the view is missing or has the
		// wrong type.
		view = Utils.findRequiredView(source, R.id.tv_go_job, "field 'tvGoJob' and method 'onViewClicked'");
		target.tvGoJob = Utils.castView(view, R.id.tv_go_job, "field 'tvGoJob'", TextView.class);
		viewGoJob = view;
		// The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
		// picks the action by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views without a click handler are looked up and cast in one call.
		target.tabJob = Utils.findRequiredViewAsType(source, R.id.tab_job, "field 'tabJob'", TabLayout.class);
		target.toolbarJob = Utils.findRequiredViewAsType(source, R.id.toolbar_job, "field 'toolbarJob'", Toolbar.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
		target.ivMainBg = Utils.findRequiredViewAsType(source, R.id.iv_main_bg, "field 'ivMainBg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.iv_go_home, "field 'ivGoHome' and method 'onViewClicked'");
		target.ivGoHome = Utils.castView(view, R.id.iv_go_home, "field 'ivGoHome'", ImageView.class);
		viewGoHome = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
		target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
		viewLocation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next_prompt, "field 'tvNextPrompt' and method 'onViewClicked'");
		target.tvNextPrompt = Utils.castView(view, R.id.tv_next_prompt, "field 'tvNextPrompt'", TextView.class);
		viewNextPrompt = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_main_msg, "field 'rlMainMsg' and method 'onViewClicked'");
		target.rlMainMsg = Utils.castView(view, R.id.rl_main_msg, "field 'rlMainMsg'", RelativeLayout.class);
		viewMainMsg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.vpJob = Utils.findRequiredViewAsType(source, R.id.vp_job, "field 'vpJob'", ViewPager.class);
		target.llChangeCity = Utils.findRequiredViewAsType(source, R.id.ll_change_city, "field 'llChangeCity'", LinearLayout.class);
		target.tvChangeCity = Utils.findRequiredViewAsType(source, R.id.tv_change_city, "field 'tvChangeCity'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		JobFragment target = this.target;
		// Each binding can be cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// With these fields null, the fragment's location listener sees tvLocation as null and
		// stops the client instead of updating the view.
		target.tvGoJob = null;
		target.tabJob = null;
		target.toolbarJob = null;
		target.tvLocation = null;
		target.ivMainBg = null;
		target.ivGoHome = null;
		target.llLocation = null;
		target.tvNextPrompt = null;
		target.tvMsgNum = null;
		target.rlMainMsg = null;
		target.vpJob = null;
		target.llChangeCity = null;
		target.tvChangeCity = null;

		// Listeners are removed through the saved views, since the fragment's fields are already
		// null at this point.
		viewGoJob.setOnClickListener(null);
		viewGoJob = null;
		viewGoHome.setOnClickListener(null);
		viewGoHome = null;
		viewLocation.setOnClickListener(null);
		viewLocation = null;
		viewNextPrompt.setOnClickListener(null);
		viewNextPrompt = null;
		viewMainMsg.setOnClickListener(null);
		viewMainMsg = null;
	}
}
