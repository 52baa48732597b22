// Stand-in for FileUtils (org.haitao.common.utils, a private library): the app's folders.
package org.haitao.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    private static Context context;

    public static void init(Context context) {
        FileUtils.context = context.getApplicationContext();
    }

    /** The app's folder for pictures (created if needed), on external storage when there is one. */
    public static File getImageFile() {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
