// Stand-in for the options picker (com.bigkoo.pickerview.view): a bottom dialog with one to three
// linked NumberPickers (the second lists the entries of the first's choice, and so on); confirm
// reports the chosen indexes. An item shows its getPickerViewText() if it has one, else toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleSize, buttonSize, submitColor, cancelColor, textSize, textColor;
    private final boolean[] cyclic;
    private final boolean outSideCancelable, restoreItem;
    private List<?> o1;
    private List<? extends List<?>> o2;
    private List<? extends List<? extends List<?>>> o3;
    private NumberPicker[] pickers;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleSize,
                             int buttonSize, int submitColor, int cancelColor, int textSize, int textColor,
                             boolean[] cyclic, boolean outSideCancelable, boolean restoreItem) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleSize = titleSize;
        this.buttonSize = buttonSize;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.textSize = textSize;
        this.textColor = textColor;
        this.cyclic = cyclic;
        this.outSideCancelable = outSideCancelable;
        this.restoreItem = restoreItem;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        o1 = options1;
        o2 = options2;
        o3 = options2 == null ? null : options3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    private Dialog create() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text("取消", buttonSize, cancelColor);
        TextView head = text(title, titleSize, Color.BLACK);
        head.setGravity(Gravity.CENTER);
        final TextView submit = text("确定", buttonSize, submitColor);
        bar.addView(cancel);
        bar.addView(head, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        int n = o3 != null ? 3 : o2 != null ? 2 : 1;
        pickers = new NumberPicker[n];
        for (int i = 0; i < n; i++) {
            final int level = i;
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker offers setTextColor and setTextSize only from API 29. Below that, the
            // content text colour and size set on the builder are not applied, unlike the
            // library's own wheels, which always use them.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(textColor);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        context.getResources().getDisplayMetrics()));
            }
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    relink(level + 1);
                }
            });
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        fill(0, o1);
        relink(1);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(value(0), value(1), value(2), submit);
                }
            }
        });
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    /** Refills the lists from level on to match the choices before them. */
    private void relink(int level) {
        if (level == 1 && pickers.length > 1) {
            int i = value(0);
            fill(1, i < o2.size() ? o2.get(i) : null);
            level = 2;
        }
        if (level == 2 && pickers.length > 2) {
            int i = value(0), j = value(1);
            List<? extends List<?>> cities = i < o3.size() ? o3.get(i) : null;
            fill(2, cities != null && j < cities.size() ? cities.get(j) : null);
        }
    }

    private void fill(int level, List<?> items) {
        NumberPicker p = pickers[level];
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = label(items.get(i));
        }
        int keep = restoreItem ? 0 : p.getValue();
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(Math.min(keep, names.length - 1));
        p.setWrapSelectorWheel(cyclic[level]);
    }

    private int value(int level) {
        return level < pickers.length ? pickers[level].getValue() : 0;
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
