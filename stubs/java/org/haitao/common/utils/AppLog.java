// Stand-in for AppLog (org.haitao.common.utils, a private library): writes to the Android log.
package org.haitao.common.utils;

import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
