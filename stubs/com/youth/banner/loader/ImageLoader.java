// Stand-in for Banner 1.4 (com.youth.banner; not served): an image loader whose pages are ImageViews;
// a subclass's displayImage takes the page as a View (the form the code's loaders override).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<View> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public abstract void displayImage(Context context, Object path, View view);
}
