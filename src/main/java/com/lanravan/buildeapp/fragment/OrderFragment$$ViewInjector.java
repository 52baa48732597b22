/*
 * Binds the order screen's views onto the fragment's fields by resource id and casts each one to
 * its widget type. It also sends clicks on the search image and on the "more" container to the
 * fragment's one click handler. Each findRequiredView call gets a text naming the field or method
 * it serves, and that text appears in the error raised when the id is not found. reset nulls the
 * same six fields so the fragment stops holding views after teardown.
 */
package com.lanravan.buildeapp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;

public class OrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.OrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psts_indicator_order, "field 'pstsIndicator'");
    target.pstsIndicator = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    // search_image is both stored in a field and given a listener, and both listeners here call
    // onViewClicked, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.search_image, "field 'searchImage' and method 'onViewClicked'");
    target.searchImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_image, "field 'moreImage'");
    target.moreImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // more_image_ll is wired only for clicks and no field keeps it, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.more_image_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.lanravan.buildeapp.fragment.OrderFragment target) {
    target.pstsIndicator = null;
    target.viewpager = null;
    target.searchImage = null;
    target.moreImage = null;
    target.headView = null;
    target.ll = null;
  }
}
