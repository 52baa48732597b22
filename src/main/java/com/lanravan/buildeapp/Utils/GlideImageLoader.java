/*
 * Loads each picker image through Glide from its path. The default drawable is shown both while
 * loading and on failure, and both the disk and memory caches are bypassed. The image is resized
 * to the requested size only when both sides are given.
 */
package com.lanravan.buildeapp.Utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal's image loader: shows local pictures in the picker through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        DrawableRequestBuilder<String> request = Glide.with(activity)
                .load(path)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // A zero or negative width or height means no size was asked for, so Glide sizes the image
        // from the target view instead.
        if (width > 0 && height > 0) request = request.override(width, height);
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
