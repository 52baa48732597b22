/*
 * Pages the guide to its end, finds the visible start button, and clicks it. Then checks three
 * things that J01 relies on: login is the next screen, the guide finishes, and FirstUse is stored
 * as false.
 */
package com.lanravan.buildeapp;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.GuideActivity;
import com.lanravan.buildeapp.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2: the guide pages through and goes on to log in, and is not shown again. */
public class J02GuideTest extends AppTestCase {
    @Test
    public void lastPageGoesOnToLogin() {
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        int last = pager.getAdapter().getCount() - 1;
        // At least two pages are needed, or setCurrentItem(last) would not move the pager at all.
        assertTrue(last >= 1);
        pager.setCurrentItem(last);
        View[] start = new View[1];
        // The pager keeps neighbouring pages as children too. So every child is searched, and the
        // one whose start button is visible is kept. The looper runs between checks until the last
        // page is laid out.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View button = pager.getChildAt(i).findViewById(R.id.guide_start);
                if (button.getVisibility() == View.VISIBLE) {
                    start[0] = button;
                }
            }
            return start[0] != null;
        });
        start[0].performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The guide finishing and the flag being cleared are both part of the click, not of the
        // next screen.
        assertTrue(guide.isFinishing());
        assertFalse(SpUtil.getBooleanSP(RuntimeEnvironment.getApplication(), "FirstUse", true));
    }
}
