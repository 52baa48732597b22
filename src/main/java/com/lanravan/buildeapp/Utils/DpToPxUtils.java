/*
 * Scales dp by the display density and rounds to the nearest pixel for positive values: 3 dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.lanravan.buildeapp.Utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DpToPxUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
