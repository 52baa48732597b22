// Stand-in for the UMeng share SDK (com.umeng.socialize): a picture to share, from a drawable
// resource or a bitmap; toUri gives a Uri the share sheet can read.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    /** Format the bitmap is written in. */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private final Context context;
    private final int resId;
    private final Bitmap bitmap;

    public UMImage(Context context, int resId) {
        this.context = context.getApplicationContext();
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context.getApplicationContext();
        this.resId = 0;
        this.bitmap = bitmap;
    }

    /** A resource Uri, or the bitmap written in compressFormat to the cache folder; null if it can't be. */
    public Uri toUri() {
        if (bitmap == null) {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_" + System.currentTimeMillis() + "." + compressFormat.name().toLowerCase());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(compressFormat, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
