/*
 * Binds MessageFragment's views and the share row's click handler from a layout, and releases them
 * again. inject looks up each required view by id in source, casts it to the field's type and
 * stores it on target. reset sets the same six fields back to null. ButterKnife.inject and
 * ButterKnife.reset reach these from the fragment's onCreateView and onDestroyView.
 */
package com.lanravan.buildeapp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;

public class MessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.MessageFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.share_ll, "field 'share_ll' and method 'onViewClicked'");
    target.share_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    target.pstsIndicatorMessage = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.psts_indicator_message, "field 'pstsIndicatorMessage'");
    view = finder.findRequiredView(source, R.id.mHomeBanner, "field 'mHomeBanner'");
    target.mHomeBanner = (XBanner) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.currentPlace, "field 'currentPlace'");
    target.currentPlace = (TextView) view;
  }

  /**
   * Nulling the fields lets the fragment's network callbacks detect a destroyed view by testing
   * them for null.
   */
  public static void reset(com.lanravan.buildeapp.fragment.MessageFragment target) {
    target.share_ll = null;
    target.pstsIndicatorMessage = null;
    target.mHomeBanner = null;
    target.viewpager = null;
    target.headView = null;
    target.currentPlace = null;
  }
}
