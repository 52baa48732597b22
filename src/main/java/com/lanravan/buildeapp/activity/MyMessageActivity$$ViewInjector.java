/*
 * Binds MyMessageActivity's three view fields to their layout views by id using ButterKnife's
 * Finder, and reset sets them back to null. findRequiredView fails when source lacks an id, naming
 * the field from its description string, so the layout must hold all three views.
 */
package com.lanravan.buildeapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;

public class MyMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MyMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psts_indicator_message_my, "field 'pstsIndicatorMessage'");
    target.pstsIndicatorMessage = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
  }

  public static void reset(com.lanravan.buildeapp.activity.MyMessageActivity target) {
    target.pstsIndicatorMessage = null;
    target.viewpager = null;
    target.headView = null;
  }
}
