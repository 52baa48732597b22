/*
 * Binds the home fragment's view fields by looking up ten ids in a source and casting each view to
 * its field type. Clicks on three of those views go to the fragment's single onViewClicked
 * handler. inject must run once the layout exists, before the fragment touches any of these
 * fields, and reset nulls the same ten fields when the views go away.
 */
package com.lanravan.buildeapp.fragment;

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

public class HomeNewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.HomeNewFragment target, Object source) {
    View view;
    // The description names the field and method so the finder can say which binding had no view.
    // location, searchLL and shareImage each get a listener that forwards the clicked view, so the
    // fragment must tell them apart by id.
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchLL, "field 'searchLL' and method 'onViewClicked'");
    target.searchLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on the views are only stored, with no listener attached.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) view;
  }

  /**
   * Clears exactly the fields inject set, so a binding added there needs a matching line here.
   */
  public static void reset(com.lanravan.buildeapp.fragment.HomeNewFragment target) {
    target.location = null;
    target.searchLL = null;
    target.shareImage = null;
    target.headView = null;
    target.locatedText = null;
    target.locatedRe = null;
    target.storeIndicator = null;
    target.homeViewpager = null;
    target.ll = null;
    target.search = null;
  }
}
