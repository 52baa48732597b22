/*
 * Builds four rows of three equal-width keys in the constructor. A digit key reports its digit to
 * the listener, the delete key reports a delete, and the blank key reports nothing. The grey
 * background shows through 1px key margins as grid lines.
 */
package com.lanravan.buildeapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the six-digit payment password: rows 1-3, 4-6, 7-9 and a last row with an empty
 * key, 0 and delete. Each digit and each delete is reported to the listener; the page counts the
 * digits.
 */
public class PasswordKeyboardView extends LinearLayout {

    public interface IOnKeyboardListener {
        /**
         * Called with a single digit from "0" to "9".
         */
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    /**
     * Used both as the key's label and to tell the delete key apart when it is clicked.
     */
    private static final String DELETE = "删除";
    /**
     * The empty string marks the blank key at the bottom left.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
    private IOnKeyboardListener listener;

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD1D5DB);
        // 52dp per key, so the pad is four keys high.
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setTextSize(22);
                tv.setTextColor(Color.BLACK);
                tv.setGravity(Gravity.CENTER);
                // The blank and delete keys use the background grey so they blend into the frame,
                // while digit keys are white.
                tv.setBackgroundColor(key.isEmpty() || key.equals(DELETE) ? 0xFFD1D5DB : Color.WHITE);
                // The blank key gets no click listener, so tapping it does nothing.
                if (!key.isEmpty()) {
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at tap time; taps are ignored while none is
                            // set.
                            if (listener == null) return;
                            if (DELETE.equals(key)) {
                                listener.onDeleteKeyEvent();
                            } else {
                                listener.onInsertKeyEvent(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 gives three equal columns per row, and the 1px margins
                // leave the grey gaps between keys.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                lp.setMargins(1, 1, 1, 1);
                row.addView(tv, lp);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }
}
