/*
 * Binds NewSearchActivity's views to its fields and wires two click listeners. inject fetches each
 * id from source through the finder and casts it to the field's type. It routes clicks on
 * share_image and ly_back to target.onViewClicked, which tells them apart by view id. reset nulls
 * the nine fields but does not remove the listeners set on the views.
 */
package com.lanravan.buildeapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.CornerPagerSlidingTabStrip;

public class NewSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) view;
    view = finder.findRequiredView(source, R.id.searchLL, "field 'searchLL'");
    target.searchLL = (LinearLayout) view;
    // share_image both fills a field and gets a listener. The error text names both bindings, so a
    // missing id reports which one failed.
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = (ImageView) view;
    // The listener captures the final target. Each click passes the clicked view, so the switch on
    // getId in onViewClicked selects the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.located_text, "field 'locatedText'");
    target.locatedText = (TextView) view;
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.store_indicator, "field 'storeIndicator'");
    target.storeIndicator = (CornerPagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // ly_back has no field, only the click binding, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  public static void reset(NewSearchActivity target) {
    target.search = null;
    target.searchLL = null;
    target.shareImage = null;
    target.headView = null;
    target.locatedText = null;
    target.locatedRe = null;
    target.storeIndicator = null;
    target.homeViewpager = null;
    target.ll = null;
  }
}
