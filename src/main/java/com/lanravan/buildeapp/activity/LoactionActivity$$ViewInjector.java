/*
 * Binds the location screen's layout views to the matching fields of LoactionActivity and sends
 * clicks on seven of those views to the activity's one clicked(View) method, which then tells them
 * apart by view id. inject looks up each id through the ButterKnife finder, casts the result to
 * the field's declared type, and attaches an anonymous click listener where a click binding
 * exists. reset later nulls the same 22 fields that inject filled. The activity calls inject from
 * its onCreate, so the fields are usable only after that call.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class LoactionActivity$$ViewInjector {

  /**
   * Each findRequiredView call fails with an exception naming the given description if the id is
   * absent from source, so a layout missing any of these ids stops injection at that view. The ids
   * are read in a fixed order, and earlier fields stay set if a later lookup fails.
   */
  public static void inject(final ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.LoactionActivity target, Object source) {
    View view;

    // The local view is kept past the cast so the same instance can receive the click listener.
    // Every click binding in this method calls target.clicked, so all click logic lives in the
    // activity's switch.
    view = finder.findRequiredView(source, R.id.back_location, "field 'backLocation' and method 'clicked'");
    target.backLocation = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    // Views with no click binding are cast straight into their field with no listener, so no local
    // is needed.
    target.cityLocation = (TextView) finder.findRequiredView(source, R.id.city_location, "field 'cityLocation'");
    view = finder.findRequiredView(source, R.id.mSearchEt, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.search_del, "field 'searchDel' and method 'clicked'");
    target.searchDel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    target.mShopCount = (TextView) finder.findRequiredView(source, R.id.mShopCount, "field 'mShopCount'");
    view = finder.findRequiredView(source, R.id.place, "field 'place'");
    target.place = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_place, "field 'statePlace'");
    target.statePlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.refresh_image, "field 'refreshImage' and method 'clicked'");
    target.refreshImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.current_loaction_ll, "field 'currentLoactionLl' and method 'clicked'");
    target.currentLoactionLl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lock_image, "field 'lockImage' and method 'clicked'");
    target.lockImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    // The XRecyclerView is the custom pull-to-refresh list that the activity pages through with
    // onRefresh and onLoadMore.
    target.recyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.current_ll, "field 'currentLl'");
    target.currentLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.history_listview, "field 'historyListview'");
    target.historyListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.clear_history, "field 'clearHistory'");
    target.clearHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.history_re, "field 'historyRe'");
    target.historyRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_listview, "field 'searchListview'");
    target.searchListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.search_re, "field 'searchRe'");
    target.searchRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.adddre_text, "field 'adddreText'");
    target.adddreText = (TextView) view;
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = (TextView) view;
    view = finder.findRequiredView(source, R.id.location_iamge, "field 'locationIamge'");
    target.locationIamge = (ImageView) view;
    view = finder.findRequiredView(source, R.id.init_text, "field 'initText' and method 'clicked'");
    target.initText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
    // The map field gets the same MapView that the activity's initMap looks up again by id into
    // its own mMapView.
    target.map = (MapView) finder.findRequiredView(source, R.id.map, "field 'map'");
    // ll_curentlocation has a click binding but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_curentlocation, "method 'clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.clicked(view);
        }
      });
  }

  /**
   * Only field references are nulled here; listeners already set on the views stay attached to
   * them.
   */
  public static void reset(com.lanravan.buildeapp.activity.LoactionActivity target) {
    target.backLocation = null;
    target.cityLocation = null;
    target.mSearchEt = null;
    target.searchDel = null;
    target.mShopCount = null;
    target.place = null;
    target.statePlace = null;
    target.refreshImage = null;
    target.currentLoactionLl = null;
    target.lockImage = null;
    target.recyclerview = null;
    target.currentLl = null;
    target.historyListview = null;
    target.clearHistory = null;
    target.historyRe = null;
    target.searchListview = null;
    target.searchRe = null;
    target.adddreText = null;
    target.locationText = null;
    target.locationIamge = null;
    target.initText = null;
    target.map = null;
  }
}
