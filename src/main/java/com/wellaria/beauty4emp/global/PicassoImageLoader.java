package com.wellaria.beauty4emp.global;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * GalleryFinal's image loader, through Picasso. It keeps its own Picasso with its own memory
 * cache, so that clearMemoryCache can empty it.
 */
public class PicassoImageLoader implements ImageLoader {

    private LruCache mCache;
    private Picasso mPicasso;

    public PicassoImageLoader() {
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        if (mPicasso == null) {
            mCache = new LruCache(activity.getApplicationContext());
            mPicasso = new Picasso.Builder(activity.getApplicationContext()).memoryCache(mCache).build();
        }
        RequestCreator request = mPicasso.load(new File(path))
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .config(Bitmap.Config.RGB_565);
        // Picasso refuses a resize with no positive side.
        if (width > 0 && height > 0) {
            request.resize(width, height).centerInside();
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (mCache != null) {
            mCache.clear();
        }
    }
}
