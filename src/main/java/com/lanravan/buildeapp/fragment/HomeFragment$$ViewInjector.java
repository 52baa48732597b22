/*
 * Binds HomeFragment's view fields to the views found under a source object, and later clears
 * them. inject looks up each id through the finder's findRequiredView, casts the result to the
 * field's declared type and stores it on the target. Four of the views (location, share_image,
 * search_re, located_text) also get a click listener that forwards the tapped view to
 * target.onViewClicked, which dispatches on the view id. reset undoes the binding by nulling the
 * same fourteen fields.
 */
package com.lanravan.buildeapp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class HomeFragment$$ViewInjector {
  /**
   * The third argument to each findRequiredView call is the text the finder uses to describe the
   * field when the view cannot be found. Each cast fails with ClassCastException if the layout
   * declares that id with an incompatible view type.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    // The same listener shape is repeated for each clickable view, so onViewClicked receives the
    // actual view and tells them apart by getId().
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
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_re, "field 'searchRe' and method 'onViewClicked'");
    target.searchRe = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.located_text, "field 'locatedText' and method 'onViewClicked'");
    target.locatedText = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.currentPlace, "field 'currentPlace'");
    target.currentPlace = (TextView) view;
    // The field HomerecylerView is bound to R.id.mHomeRecylerView as found under source;
    // HomeFragment also looks up that id inside its separately inflated header view, which gives a
    // different view object.
    view = finder.findRequiredView(source, R.id.mHomeRecylerView, "field 'HomerecylerView'");
    target.HomerecylerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ping_ll, "field 'pingLl'");
    target.pingLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_view1, "field 'llView1'");
    target.llView1 = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields inject assigns. The click listeners set in inject stay on the views;
   * only the fragment's references are dropped.
   */
  public static void reset(HomeFragment target) {
    target.homeRecyclerviw = null;
    target.location = null;
    target.shareImage = null;
    target.headView = null;
    target.searchRe = null;
    target.ll = null;
    target.locatedText = null;
    target.locatedRe = null;
    target.currentPlace = null;
    target.HomerecylerView = null;
    target.pingLl = null;
    target.view3 = null;
    target.view4 = null;
    target.llView1 = null;
  }
}
