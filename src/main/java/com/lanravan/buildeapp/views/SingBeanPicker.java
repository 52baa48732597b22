package com.lanravan.buildeapp.views;

import android.content.Context;
import android.widget.NumberPicker;

import com.lanravan.buildeapp.bean.ExtendBean;

import java.util.List;

/**
 * Bottom dialog with one wheel over the titles of a list of ExtendBean. The list is read when the
 * picker opens, so entries appended after construction are offered too. Confirm hands the chosen
 * bean to the handler.
 */
public class SingBeanPicker {

    public interface ResultHandler {
        void handle(ExtendBean bean);
    }

    private final Context context;
    private final ResultHandler handler;
    private final List<ExtendBean> beans;
    private boolean loop = true;

    public SingBeanPicker(Context context, ResultHandler handler, List<ExtendBean> beans) {
        this.context = context;
        this.handler = handler;
        this.beans = beans;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens on the given bean (the first one when it is not in the list); an empty list opens nothing. */
    public void show(ExtendBean selected) {
        if (beans == null || beans.isEmpty()) return;
        String[] titles = new String[beans.size()];
        for (int i = 0; i < titles.length; i++) {
            String title = beans.get(i).getTitle();
            titles[i] = title == null ? "" : title;
        }
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(titles.length - 1);
        wheel.setDisplayedValues(titles);
        wheel.setValue(Math.max(0, beans.indexOf(selected)));
        wheel.setWrapSelectorWheel(loop);
        CustomDatePicker.showBottomDialog(context, wheel, new Runnable() {
            @Override
            public void run() {
                handler.handle(beans.get(wheel.getValue()));
            }
        });
    }
}
