/*
 * Sets up an empty vertical list for one study type. newInstance stores the type id under the
 * "type" argument key, and initView configures the RecyclerView; initData and onVisible do
 * nothing, so no adapter or items are attached here.
 */
package com.example.module_study.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.model.PagedResult;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.StudyListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyListFragment extends BaseFragment {

    @BindView(R2.id.rv_study_list)
    RecyclerView rvStudyList;
    private StudyListAdapter adapter;
    private List<PagedResult> items = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can create the fragment through this
     * factory.
     */
    static StudyListFragment newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt("type", typeId);
        StudyListFragment fragment = new StudyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_study_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fixed size lets the RecyclerView skip measuring itself again when item contents
        // change, which holds only while its own size does not depend on its items.
        rvStudyList.setHasFixedSize(true);
        rvStudyList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        rvStudyList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onVisible() {

    }
}
