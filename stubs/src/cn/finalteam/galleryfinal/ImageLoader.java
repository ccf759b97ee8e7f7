// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// the image loader interface the app implements (global.PicassoImageLoader).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
