/*
 * Keeps a single static ProgressDialog. showWaitDialog first closes any current one, then shows a
 * new non-cancelable dialog unless the activity is missing or finishing. Back and outside taps
 * can't close it, so each show needs a matching dismissWaitDialog.
 */
package com.lanravan.buildeapp.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app-wide wait dialog: one at a time, shown over the given activity until dismissWaitDialog.
 */
public class Tools {
    private static Context appContext;
    private static ProgressDialog waitDialog;

    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showDialog(Activity activity) {
        showWaitDialog(activity, "请稍候...");
    }

    public static void showWaitDialog(Activity activity, String msg) {
        dismissWaitDialog();
        if (activity == null || activity.isFinishing()) return;
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage(msg);
        waitDialog.setCancelable(false);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            try {
                if (waitDialog.isShowing()) waitDialog.dismiss();
            } catch (RuntimeException ignored) {
                // its activity's window is already gone
            }
            // Cleared even when dismiss threw, so the dead dialog is not retried and its activity
            // is no longer referenced.
            waitDialog = null;
        }
    }
}
