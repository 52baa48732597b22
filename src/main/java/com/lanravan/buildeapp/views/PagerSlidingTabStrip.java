/*
 * Holds one TextView tab per adapter page in a horizontal LinearLayout inside the scroll view.
 * setViewPager registers a page listener that stores the current position and offset, scrolls the
 * strip and redraws it. onDraw draws the indicator from indicatorBounds plus a 1dp baseline. Tab
 * text colours change only when a page is selected. CornerPagerSlidingTabStrip builds on the
 * protected fields, indicatorBounds and updateTabStyles. notifyDataSetChanged reads the pager, so
 * setViewPager has to come first.
 */
package com.lanravan.buildeapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs bound to a ViewPager: one tab per page, titled with the adapter's page
 * title. A tap selects the page; an indicator under the current tab follows the paging, and the
 * strip scrolls to keep it in view. Few tabs share the width equally.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    protected final LinearLayout tabsContainer;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int indicatorColor = 0xFFFF6600;
    protected int textColor = 0xFF333333;
    protected int selectedTextColor = 0xFFFF6600;
    /**
     * Index of the page at the left of the pair in view, and the fraction from 0 to 1 of the way
     * towards the next page, both taken from onPageScrolled.
     */
    protected int currentPosition;
    protected float currentOffset;
    /**
     * The dp-to-px factor used for padding and indicator sizes.
     */
    protected final float density;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower, so weighted
        // tabs can share the full width.
        setFillViewport(true);
        // Without this the scroll view would skip onDraw and no indicator would appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds another listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Scrolls before redrawing, so the indicator and the scroll position move together
                // with the paging.
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Text colours switch only when a page is selected, while the indicator moves
                // continuously.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Drops the old tabs so the count and titles follow the adapter again.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter gives no tabs, and indicatorBounds then returns null, so nothing is
        // drawn.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only selects the page; the page listener then restyles the tabs and
                    // moves the indicator.
                    pager.setCurrentItem(position);
                }
            });
            // With five tabs or fewer, width 0 and weight 1 share the strip equally. With more,
            // each tab wraps its text and the strip scrolls.
            tabsContainer.addView(tab, count <= 5
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts from the pager's current page with no offset, so the indicator sits fully under
        // that tab.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles(currentPosition);
        invalidate();
    }

    protected void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Every child is one of the TextView tabs built in notifyDataSetChanged.
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) return;
        // Centres the moving tab: x = left + offset × tabWidth − (stripWidth − tabWidth) / 2. For
        // example, left 300, width 100, strip 400 and offset 0 give 300 − 150 = 150. max(0, …)
        // keeps the first tabs from scrolling to a negative position.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    /** Left and right edges of the indicator, between the current and the next tab while paging. */
    protected float[] indicatorBounds() {
        View tab = tabsContainer.getChildAt(currentPosition);
        // Returns null when there is no tab at the current position, for example before any tabs
        // exist.
        if (tab == null) return null;
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            // Interpolates both edges linearly towards the next tab. With the current tab at
            // 0–100, the next at 100–250 and offset 0.5, the result is 50–175.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] b = indicatorBounds();
        if (b == null) return;
        int h = getHeight();
        paint.setColor(indicatorColor);
        // A 3dp bar along the bottom edge under the indicator span.
        canvas.drawRect(b[0], h - 3 * density, b[1], h, paint);
        paint.setColor(0x1A000000);
        // A 1dp line at 10% black across the whole container width, drawn after the indicator and
        // over its lowest pixels.
        canvas.drawRect(0, h - density, tabsContainer.getWidth(), h, paint);
    }
}
