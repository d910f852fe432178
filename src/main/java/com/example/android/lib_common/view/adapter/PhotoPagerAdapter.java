/*
 * ViewPager adapter for full-screen image browsing. Each page inflates item_img_dialog, which
 * holds a PhotoView, a SubsamplingScaleImageView and a loading indicator. Glide first loads each
 * item as a Drawable only to read its size. Images that fit the screen height and ratio limits are
 * loaded again into the PhotoView; the others are downloaded to a file and shown in the scale
 * view. Glide targets are tracked per page in pageTargets so destroyItem can cancel them. Taps
 * report action 0 and long presses action 1 to the listener.
 */
package com.example.android.lib_common.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.android.lib_common.R;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.utils.ImageUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ItemActionListener listener;

    private List<Object> items;
    private Activity activity;
    /**
     * Maps each page's PhotoView to the Glide targets started for it. loadImage fills an entry and
     * destroyItem removes it.
     */
    private final Map<View, List<Target<?>>> pageTargets = new HashMap<>();
    /**
     * Static, so it is shared by all instances. It is overwritten with the screen height in dp on
     * every createItemView, so 1280 applies only before the first page is built.
     */
    private static int maxHeightDp = 1280;
    /**
     * Height-to-width limit in whole numbers, above which an image goes to the scale view.
     */
    private static final int MAX_ASPECT_RATIO = 8;

    @Override
    @SuppressLint("CheckResult")
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createItemView(container,position);
    }

    public PhotoPagerAdapter(Activity activity, List<Object> items) {
        this.inflater = LayoutInflater.from(activity);

        // Requests made through this manager follow the activity's lifecycle.
        this.requestManager = Glide.with(activity);
        this.items = items;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // A null list shows as an empty pager.
        return items != null ? items.size() : 0;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root View returned by createItemView, as isViewFromObject compares by
        // identity. Requests on the root, on the PhotoView and on every recorded target are
        // cleared so pending loads do not write into a discarded page.
        View view = (View) object;
        container.removeView(view);
        Glide.with(container.getContext()).clear(view);
        View photoView = view.findViewById(R.id.photoView);
        // This covers the second PhotoView load, which is not added to the targets list.
        requestManager.clear(photoView);
        // The entry is null when loadImage never ran for this page, because the activity check
        // failed.
        List<Target<?>> targets = pageTargets.remove(photoView);
        if (targets != null) {
            for (Target<?> target : targets) {
                requestManager.clear(target);
            }
        }
    }

    @SuppressLint("CheckResult")
    @NonNull
    public View createItemView(@NonNull ViewGroup container, final int position) {
        //根据屏幕尺寸确定显示方式
        WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;         // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels;       // 屏幕高度（像素)
        float density = dm.density;               // 屏幕密度
        int densityDpi = dm.densityDpi;           // 屏幕密度dpi
        // Screen height in dp; for example, 2400px at density 3.0 gives 800.
        maxHeightDp = (int)(screenHeight / density);

        // Inflated without a parent; the view is added to the container explicitly further down.
        View itemView = inflater.inflate(R.layout.item_img_dialog, null);
        PhotoView photoView = itemView.findViewById(R.id.photoView);
        SubsamplingScaleImageView scaleImageView = itemView.findViewById(R.id.scaleImageView);
        AVLoadingIndicatorView loadingIndicatorView = itemView.findViewById(R.id.aVLoadingIndicatorView);
        // Default state shows the PhotoView. loadImage may swap to the scale view once the image
        // size is known.
        photoView.setVisibility(View.VISIBLE);
        scaleImageView.setVisibility(View.GONE);
        scaleImageView.setMaxScale(10.0f);
        // When the activity check fails, no load starts, so the page stays blank and no targets
        // are recorded.
        if (ImageUtils.isActivityValid(activity)) {
            loadImage(photoView, scaleImageView, loadingIndicatorView, items.get(position));
        }


        // position is captured per page and the item is read from the list at tap time. The
        // listener field is also read at tap time, so a listener set after pages exist still
        // receives events.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onItemAction(0, items.get(position).toString());
                }
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemAction(1, items.get(position).toString());
                }
                return true;
            }
        });

        scaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(0, items.get(position).toString());
                }
            }
        });
        scaleImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemAction(1, items.get(position).toString());
                }
                return true;
            }
        });
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(itemView);
        return itemView;
    }

    /**
     * 加载图片
     *
     * @param photoView          普通图片
     * @param scaleImageView     大图
     * @param loadingIndicatorView  进度条显示
     * @param item               item数据
     */
    private void loadImage(final PhotoView photoView, final SubsamplingScaleImageView scaleImageView, final AVLoadingIndicatorView loadingIndicatorView, final Object item) {
        // The list is registered before the first request, so destroyItem can cancel even a load
        // still in flight.
        final List<Target<?>> targets = new ArrayList<>();
        pageTargets.put(photoView, targets);
        // This first load only measures the image; the display load starts from its callback.
        targets.add(requestManager.load(item).into(new SimpleTarget<Drawable>() {
            @Override
            @SuppressLint("CheckResult")
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                showDrawable(resource, transition);
            }

            @SuppressLint("CheckResult")
            public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Intrinsic sizes are in pixels. The height is compared with maxHeightDp times
                // density, which gives back the screen height in pixels measured in
                // createItemView.
                int intrinsicHeight = resource.getIntrinsicHeight();
                int intrinsicWidth = resource.getIntrinsicWidth();
                // Stays in PhotoView only when shorter than maxHeightDp in dp and the integer
                // height/width is at most 8. A 1000×100 image gives 10 and goes to the scale view;
                // 850×100 gives 8 and stays.
                if (intrinsicHeight < maxHeightDp * activity.getResources().getDisplayMetrics().density && intrinsicHeight / intrinsicWidth <= MAX_ASPECT_RATIO) {
                    //正常长图
                    requestManager.load(item).apply(ImageLoader2.placeholderOptions()).into(new DrawableImageViewTarget(photoView) {

                        // The indicator is shown on start and hidden on both failure and success,
                        // so it never stays visible after the load ends.
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            loadingIndicatorView.show();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingIndicatorView.hide();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            loadingIndicatorView.hide();
                        }
                    });
                } else {
                    //大图
                    photoView.setVisibility(View.GONE);
                    // Large images swap views before the download begins, so the indicator sits
                    // over the scale view.
                    scaleImageView.setVisibility(View.VISIBLE);
                    //下载大图
                    targets.add(requestManager.load(item).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            loadingIndicatorView.show();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingIndicatorView.hide();
                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                            // The initial zoom comes from ImageUtils using the downloaded file
                            // path. ImageViewState centers on point (0, 0), the image's top-left
                            // corner, with no rotation.
                            float scale = ImageUtils.calculateScale(activity, resource.getAbsolutePath());
                            scaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                            loadingIndicatorView.hide();
                        }
                    }));
                }

            }
        }));
    }

    /**
     * May be null; every callback checks for null before calling it.
     */
    public void setListener(ItemActionListener l) {
        this.listener = l;
    }

    public interface ItemActionListener {

        /**
         * actionCode is 0 for a tap and 1 for a long press. url is the item's toString().
         */
        void onItemAction(int actionCode, String url);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
        // pages for changed items reload.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Pages are identified by the view itself, the same object instantiateItem returns.
        return view == obj;
    }
}
