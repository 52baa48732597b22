package com.lanravan.buildeapp.Utils;

import android.content.Context;

/**
 * Converts pixels to density-independent pixels.
 */
public class DpToPxUtils {
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
