/*
 * Banner image loader like GlideCropImageLoader, except that it delegates to
 * ImageLoader2.loadWithBigDefault. The view must be an ImageView, and the context is unused.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.android.lib_common.glide.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

/*
** 封装好的 Glide 默认加载图标
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View view) {
         loadImage(context,path,(ImageView) view);
    }


    public void loadImage(Context context, Object path, ImageView view){
         ImageLoader2.loadWithBigDefault(path,view);
    }
}
