package com.lanravan.buildeapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * PagerSlidingTabStrip whose indicator is a rounded pill behind the current tab, with white text
 * on it instead of an underline.
 */
public class CornerPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public CornerPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CornerPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedTextColor = Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] b = indicatorBounds();
        if (b == null) return;
        float inset = 6 * density;
        RectF pill = new RectF(b[0] + inset, inset, b[1] - inset, getHeight() - inset);
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2, paint);
    }
}
