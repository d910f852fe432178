/*
 * Shows a RecyclerView of StatusItem rows whose length grows through the adapter's load-more
 * callback. Becoming visible resets paging and refills the list, and each load-more appends
 * another batch from loadPage, which adds the same ten items each time. A showBottomGuide event
 * shows a one-time guide over the first row. That guide is recorded in the shared user preferences
 * that JobFragment also reads.
 */
package com.example.module_job.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.StatusItem;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.view.LoadMoreFooterView;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.view.adapter.WorkListAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WorkListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

	private static final String ARG_MAIN_TYPE = "type";

	@BindView(R2.id.rv_job)
	RecyclerView rvJob;

	private String tag = "scroll";
	/**
	 * Read from the arguments in initData; it stays 0 without them and is only logged here.
	 */
	private int type;
	private List<StatusItem> jobList;
	/**
	 * Accumulates every row shown. The adapter is built on this list once, and later batches reach
	 * the screen through notifyDataSetChanged.
	 */
	private List<StatusItem> items = new ArrayList<>();
	private WorkListAdapter adapter;

	/**
	 * Reset to 1 by onVisible and incremented on each load, so the first load leaves it at 2;
	 * nothing else reads it.
	 */
	private int page = 1;
	/**
	 * When true, items is cleared before the batch is added. onLoadMoreRequested sets it false so
	 * the batch is appended instead.
	 */
	private boolean refresh = true;


	static WorkListFragment newInstance(int type) {
		Bundle args = new Bundle();
		args.putInt(ARG_MAIN_TYPE, type);
		WorkListFragment fragment = new WorkListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initImmersionBar() {
		//设置共同沉浸式样式
		ImmersionBar.with(hostActivity)
				.fitsSystemWindows(false)
				.statusBarColor(R.color.transparent)
				.init();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fra_work_list;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		rvJob.setNestedScrollingEnabled(false);//禁止嵌套滚动
		rvJob.setLayoutManager(new LinearLayoutManager(hostActivity));
	}

	@Override
	protected void initData() {
		//获取工作类型
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getInt(ARG_MAIN_TYPE);
		}
	}

	@Override
	protected void onVisible() {
		page = 1;//重置
		refresh = true;
		loadPage();
	}

	private void loadPage() {
		page++;
		// Example: on becoming visible, the ten rows replace the old ones; after two load-more
		// calls the list holds thirty.
		if (refresh && items != null) {
			items.clear();
		}
		jobList = new ArrayList<>();

		jobList.add(new StatusItem(1, 0));
		jobList.add(new StatusItem(1, 2));
		jobList.add(new StatusItem(1, 1));
		jobList.add(new StatusItem(2, 0));
		jobList.add(new StatusItem(1, 0));
		jobList.add(new StatusItem(1, 2));
		jobList.add(new StatusItem(1, 1));
		jobList.add(new StatusItem(2, 0));
		jobList.add(new StatusItem(1, 1));
		jobList.add(new StatusItem(2, 0));

		if (jobList != null) {
			items.addAll(jobList);
		}

		// Only the first load creates the adapter and footer; later loads just notify.
		if (adapter == null) {
			adapter = new WorkListAdapter(hostActivity, items);
			rvJob.setAdapter(adapter);
			//设置自定义加载样式
			adapter.setLoadMoreView(new LoadMoreFooterView());
		} else {
			adapter.notifyDataSetChanged();
		}
		adapter.setOnLoadMoreListener(this, rvJob);
		// Ending the loading state lets the next scroll trigger another request, while an empty
		// batch calls loadMoreEnd to stop further requests.
		adapter.loadMoreComplete();
		if (jobList == null) {
			adapter.loadMoreEnd();
		} else {
			if (jobList.size() == 0) {
				adapter.loadMoreEnd();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN_THREAD)
	public void onMessageEvent(EventMessage event) {
		PreferenceHelper preferenceHelper = new PreferenceHelper(hostActivity, "sp_user");
		String isGuide = preferenceHelper.getString("isGuide", "");
		// The marker is written before the guide is shown, so the guide appears only once while
		// the stored value remains. The same marker also stops JobFragment posting scrollTo.
		if (isGuide.equals("") && event.getMessage().equals("showBottomGuide")) {
			preferenceHelper.putString("isGuide", "isGuide");
			NewbieGuide.with(getActivity())
					.setLabel("bottom")
					.alwaysShow(true)
					.addGuidePage(GuidePage.newInstance()
									   .setEverywhereCancelable(false)
									   .addHighLight(rvJob.getChildAt(0))
									   .setLayoutRes(R.layout.layout_guide_recyclerview, R.id.iv_guide_bt)
									   .setBackgroundColor(getResources().getColor(R.color.black_50a)))
					.show();
		}
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMoreRequested() {
		Log.i(tag, "type  " + type);
		refresh = false;
		//加载底部信息
		loadPage();
	}

	/**
	 * A reported error switches the footer into its failed state, provided the adapter exists.
	 */
	@Override
	public void showError(int code, String message) {
		super.showError(code, message);
		if (adapter != null) {
			adapter.loadMoreFail();
		}
	}
}
