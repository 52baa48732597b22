/*
 * Builds a bottom chooser entirely in code. The Builder collects an optional title, item labels
 * with their listeners, and an optional negative item. build lays out a padded vertical root
 * holding a white group (title, then a divider before each item) and, below it, the negative item
 * as its own block. Each show call runs build again, so every call creates a fresh dialog from the
 * same collected items. The window is bottom-aligned, full width and transparent, so only the
 * white blocks and the gaps between them are visible.
 */
package com.lanravan.buildeapp.Utils.alertchooser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A chooser that slides up from the bottom: an optional title, the items in the order added and a
 * separate negative (cancel) item below them. A tap calls the item's listener with the chooser,
 * which the listener dismisses when it is done.
 */
public class AlertChooser extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    private AlertChooser(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which build calls only
        // after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * items and listeners are parallel lists: entry i of one belongs to entry i of the other,
         * which addItem keeps by adding to both together.
         */
        private final List<String> items = new ArrayList<>();
        private final List<OnItemClickListener> listeners = new ArrayList<>();
        private String negativeText;
        private OnItemClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(String text, OnItemClickListener listener) {
            items.add(text);
            listeners.add(listener);
            return this;
        }

        /**
         * A second call replaces the earlier negative item; a null text leaves it out, but an
         * empty non-null text still adds an empty row.
         */
        public Builder setNegativeItem(String text, OnItemClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        private AlertChooser build() {
            final AlertChooser chooser = new AlertChooser(context);
            float density = context.getResources().getDisplayMetrics().density;
            // 10 dp in pixels, truncated: at density 2.75 it is 27.5, which becomes 27.
            int pad = (int) (10 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout group = new LinearLayout(context);
            group.setOrientation(LinearLayout.VERTICAL);
            group.setBackgroundColor(Color.WHITE);
            root.addView(group);
            // With no title, the first item's divider becomes a line at the very top of the group.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = row(context, title, density);
                titleView.setTextColor(Color.GRAY);
                titleView.setTextSize(13);
                group.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                group.addView(divider(context));
                group.addView(item(chooser, items.get(i), listeners.get(i), density));
            }
            if (negativeText != null) {
                TextView negative = item(chooser, negativeText, negativeListener, density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top margin equal to the padding separates the negative item from the group,
                // so it reads as a separate block.
                lp.topMargin = pad;
                root.addView(negative, lp);
            }
            chooser.setContentView(root);
            Window window = chooser.getWindow();
            if (window != null) {
                // The transparent window lets the root's padding show as a gap around the white
                // blocks instead of a framed dialog.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return chooser;
        }

        public AlertChooser show() {
            AlertChooser chooser = build();
            chooser.show();
            return chooser;
        }

        private static TextView row(Context context, String text, float density) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(Color.WHITE);
            // 48 dp minimum touch height, for example 132 px at density 2.75.
            tv.setMinHeight((int) (48 * density));
            return tv;
        }

        private static TextView item(final AlertChooser chooser, String text, final OnItemClickListener listener, float density) {
            TextView tv = row(chooser.getContext(), text, density);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is present the chooser stays open until that listener closes
                    // it; a null listener makes the tap simply dismiss it.
                    if (listener != null) {
                        listener.OnItemClick(chooser);
                    } else {
                        chooser.dismiss();
                    }
                }
            });
            return tv;
        }

        private static View divider(Context context) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            // Exactly 1 pixel high, not 1 dp, so the line stays hairline-thin on every density.
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }
    }
}
