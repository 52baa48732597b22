/*
 * Parses the start and end bounds into five integer fields at construction. show parses the
 * opening moment into value, builds five wheels and calls refresh, which clamps each field to the
 * range left open by the fields above it. Each wheel change copies every wheel back into value and
 * runs refresh again, so changing the year or month can narrow and clamp the smaller units.
 * Confirm turns value into a "yyyy-MM-dd HH:mm" string. showSpecificTime and setIsLoop only take
 * effect when called before show. The static showBottomDialog is also used by SingBeanPicker.
 */
package com.lanravan.buildeapp.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with year, month, day (and, when showSpecificTime(true), hour and minute) wheels,
 * limited to the range given as "yyyy-MM-dd HH:mm". Confirm hands the chosen moment to the
 * handler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    /**
     * Receives the chosen moment formatted with FORMAT.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    // Calendar fields of the wheels, from the largest unit down
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Suffix shown after each wheel, in the same order as FIELDS.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final Context context;
    private final ResultHandler handler;
    /**
     * start, end and value each hold year, month (1-12), day, hour and minute, in FIELDS order.
     */
    private final int[] start = new int[5];
    private final int[] end = new int[5];
    private final int[] value = new int[5];
    /**
     * Rebuilt on every show. refresh and the change listener index into this array.
     */
    private final NumberPicker[] wheels = new NumberPicker[5];
    private boolean showTime = true;
    /**
     * Passed to every wheel in refresh as its wrap-around setting.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // An unparseable or null bound falls back to the current time, because parse then returns
        // now.
        toFields(parse(startDate), start);
        toFields(parse(endDate), end);
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens on the given "yyyy-MM-dd HH:mm" or "yyyy-MM-dd", clamped to the range. */
    public void show(String time) {
        toFields(parse(time), value);
        // With the time hidden, hour and minute start at 0, but refresh can still raise them. If
        // the start bound is 2024-03-15 09:30 and the chosen day is that day, the result carries
        // 09:30.
        if (!showTime) value[3] = value[4] = 0;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 5; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Reads every wheel, not only the changed one, so value matches what is shown
                    // before refresh clamps it.
                    for (int j = 0; j < 5; j++) value[j] = wheels[j].getValue();
                    refresh();
                }
            });
            // The hour and minute wheels are always created and ranged by refresh, but only added
            // to the row when the time is shown.
            if (i < 3 || showTime) {
                // Width 0 with weights shares the row; the year wheel gets 1.4 shares because its
                // values have four digits.
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1f));
                TextView unit = new TextView(context);
                unit.setText(UNITS[i]);
                row.addView(unit);
            }
        }
        // Clamps the opening value before the dialog appears, so a time before the start bound
        // opens at the start bound.
        refresh();
        showBottomDialog(context, row, new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds. Calendar months are 0-based, hence
                // value[1] - 1.
                c.clear();
                c.set(value[0], value[1] - 1, value[2], value[3], value[4]);
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime()));
            }
        });
    }

    // Limits each wheel to the range left open by the wheels above it, clamping its value.
    private void refresh() {
        // atStart stays true while every wheel above equals its start field, and only then is this
        // wheel's minimum taken from start. atEnd works the same way for the maximum.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 5; i++) {
            // The natural minimum is 1 for months and days and 0 for hours and minutes. The year
            // is always bounded by start and end.
            int min = i == 0 ? start[0] : (i == 1 || i == 2 ? 1 : 0);
            // The day maximum follows the currently chosen year and month. For example, year 2024
            // with month 2 gives 29.
            int max = i == 0 ? end[0] : i == 1 ? 12 : i == 2 ? daysInMonth(value[0], value[1]) : i == 3 ? 23 : 59;
            if (atStart) min = start[i];
            if (atEnd) max = end[i];
            // When the start lies after the end within the same unit, the range collapses to the
            // minimum. For example, start day 15 and end day 10 give the range 15..15.
            if (max < min) max = min;
            // If 31 January is shown and the month wheel moves to February 2023, the day maximum
            // becomes 28, so value[2] drops from 31 to 28.
            value[i] = Math.max(min, Math.min(max, value[i]));
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value[i]);
            wheel.setWrapSelectorWheel(loop);
            // Uses the clamped value, so after the month moves off the start month every lower
            // wheel gets its natural minimum again.
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 keeps the set from rolling into the next month before the maximum is read.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        // Tries the full format first, then the date-only one. If neither parses, including for a
        // null string, the Calendar keeps the current time.
        for (String f : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                c.setTime(new SimpleDateFormat(f, Locale.CHINA).parse(time));
                return c;
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return c;
    }

    private static void toFields(Calendar c, int[] out) {
        // Calendar.MONTH is 0-based, so 1 is added for the month slot only.
        for (int i = 0; i < 5; i++) out[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** A dialog at the bottom of the screen: a 取消 / 确定 bar over the content. */
    static void showBottomDialog(Context context, View content, final Runnable onConfirm) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes 确定 to the right edge of the bar.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);
        root.addView(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback may open another
                // dialog.
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can be null, so the bottom placement and full width are applied only when a
        // window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
