package com.lanravan.buildeapp.Utils;

import android.content.Context;

/**
 * Same toasts as ToastUtil, under the other name MainActivity imports.
 */
public class ToastUtils {
    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
