/*
 * Full-screen image pager dialog. newInstance packs a start index and an image list into the
 * fragment arguments, initView unpacks them into fields, and initData builds the pager, shows an
 * "n/total" counter and keeps that counter in step with page changes. initData reads the fields
 * that initView fills, so it expects to run after it. A tap reported by the adapter with action
 * type 0 closes the dialog.
 */
package com.example.android.lib_common.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.android.lib_common.R;
import com.example.android.lib_common.R2;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.view.adapter.PhotoPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserDialog  extends BaseDialogFragment {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.vp_image_browser)
    ViewPager viewPager;
    @BindView(R2.id.tv_image_index)
    TextView tvIndex;

    private PhotoPagerAdapter adapter;
    /**
     * Starts as an empty list so that initData still works when there are no arguments: size 0
     * hides the counter and the pager has no pages.
     */
    private List<Object> imgUrls=new ArrayList<>();
    private int position;
    private int imageCount;

    /**
     * The list is stored as Serializable, so every element must be serializable for the arguments
     * to survive being saved.
     */
    public static ImageBrowserDialog newInstance(int position ,ArrayList<Object> imgUrls){
        ImageBrowserDialog dialog=new ImageBrowserDialog();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putSerializable("imgUrls", imgUrls);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(activity).statusBarColor(R.color.transparent).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_img_browser;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Lets ImmersionBar adjust the toolbar to the transparent status bar set up in
        // initImmersionBar.
        ImmersionBar.setTitleBar(activity,toolbar);
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Replaces the default empty list with whatever was passed in, so a null list stored
            // under "imgUrls" reaches initData as null.
            imgUrls= (List<Object>)bundle.getSerializable("imgUrls");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initData() {
        adapter = new PhotoPagerAdapter(activity, imgUrls);
        viewPager.setAdapter(adapter);
        imageCount = imgUrls.size();
        // The counter appears only with two or more images; with one or zero images it is hidden.
        if (imageCount > 1) {
            tvIndex.setVisibility(View.VISIBLE);
            // Positions are zero-based but shown one-based, so position 2 of 5 images reads "3/5".
            String disPlayText = (position + 1) + "/" + imageCount;
            tvIndex.setText(disPlayText);
        } else {
            tvIndex.setVisibility(View.GONE);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps position current so the counter text always matches the visible page.
                position = i;
                String disPlayText = (position + 1) + "/" + imageCount;
                tvIndex.setText(disPlayText);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Jumping to the start page after the listener is attached lets onPageSelected refresh the
        // counter as well.
        viewPager.setCurrentItem(position);
        this.adapter.setListener(new PhotoPagerAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int type, String url) {
                // Only action type 0 closes the dialog; other action types do nothing here.
                if (type == 0) {
                    dismiss();
                }
            }
        });
    }
}
