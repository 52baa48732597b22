/*
 * Builds a bottom sheet of text rows in code and reports which row was tapped. Each tap passes the
 * row's index to the listener and then closes the sheet. Showing the sheet dims the host
 * activity's window to half alpha, and the popup's dismiss listener restores full alpha however
 * the sheet is closed. The sheet shows only when the context is an Activity. The static setAlpha
 * helper is also used by CommonPopupWindow to dim the page and undim it again.
 */
package com.lanravan.buildeapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom share sheet with five rows: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 Sina Weibo, 4 cancel.
 * A tap reports the row's position and closes the sheet; the page behind is dimmed while it shows.
 */
public class BottomPopupOption {
    /**
     * The order here is the index reported to the listener, so 0 is the first entry. The last
     * entry is the cancel row, which is drawn grey and set apart from the others.
     */
    private static final String[] ITEMS = {"微信好友", "微信朋友圈", "QQ", "新浪微博", "取消"};

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private PopupWindow popupWindow;
    private onPopupWindowItemClickListener itemClickListener;

    public BottomPopupOption(Context context) {
        this.context = context;
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void showPopupWindow() {
        // The window and decor view come from the Activity, so with any other context nothing is
        // shown and nothing is dimmed.
        if (!(context instanceof Activity)) return;
        final Activity activity = (Activity) context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEEEEEE);
        for (int i = 0; i < ITEMS.length; i++) {
            // A per-iteration copy, so each click listener reports its own row rather than the
            // final loop value.
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(ITEMS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setTextColor(i == ITEMS.length - 1 ? Color.GRAY : Color.BLACK);
            tv.setMinHeight((int) (48 * density));
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set before or after the sheet
                    // is shown. The sheet closes even when no listener is set.
                    if (itemClickListener != null) itemClickListener.onItemClick(position);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first row has no gap, the cancel row has an 8dp gap, and the others have 1px, so
            // the grey root background shows through as divider lines. For example, at density 2
            // the cancel gap is 16px.
            lp.topMargin = i == 0 ? 0 : (i == ITEMS.length - 1 ? (int) (8 * density) : 1);
            root.addView(tv, lp);
        }
        // Focusable, so the popup takes touches and the back key while it is open.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background drawable, this lets a touch outside the rows
        // close the sheet.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the sheet, whether a row tap, an outside touch or the back
                // key, ends here and undims the page.
                setAlpha(activity, 1f);
            }
        });
        // The page is dimmed before the sheet appears, then the sheet is anchored to the bottom of
        // the activity's decor view.
        setAlpha(activity, 0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing before the first show or once the sheet is already closed.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * The alpha applies to the whole activity window, from 0 (black) to 1 (undimmed). It must be
     * reset to 1 by whoever dimmed it.
     */
    static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
