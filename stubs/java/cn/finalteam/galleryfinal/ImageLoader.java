// Stand-in for GalleryFinal's ImageLoader (cn.finalteam.galleryfinal): how the picker's own
// screens would draw thumbnails. The system picker used here draws its own, so nothing calls it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
