/*
 * Copies each view of BecomeStoreActivity's layout into the activity field of the same role. It
 * looks each view up by resource id through the ButterKnife finder and casts it to the field's
 * type. Three of those views, map_re, add_re and address_re, also get a click listener that hands
 * the clicked view to the activity's onViewClicked, which tells them apart by id. inject needs the
 * layout to be in place first, and reset undoes it by clearing every field it set.
 */
package com.lanravan.buildeapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class BecomeStoreActivity$$ViewInjector {
  /**
   * source is what the finder searches, here the activity passed in by ButterKnife.inject. Each
   * lookup uses findRequiredView, so a missing id stops injection with an error whose text
   * includes the quoted field description. A view of the wrong class fails at the cast that
   * follows.
   */
  public static void inject(ButterKnife.Finder finder, final BecomeStoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    // The field named view takes the raw View with no cast, so any view type at R.id.view is
    // accepted.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    target.addressName = (EditText) view;
    view = finder.findRequiredView(source, R.id.addressAddress, "field 'addressAddress'");
    target.addressAddress = (TextView) view;
    // The description names both the field and the click method, so an error for a missing map_re
    // mentions both of its uses.
    view = finder.findRequiredView(source, R.id.map_re, "field 'mapRe' and method 'onViewClicked'");
    target.mapRe = (RelativeLayout) view;
    // Each listener only forwards to onViewClicked. One method serves all three clickable views,
    // so a new clickable view also needs its id handled in that method's switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addresscity, "field 'addresscity'");
    target.addresscity = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe' and method 'onViewClicked'");
    target.addRe = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.friend, "field 'friend'");
    target.friend = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (EditText) view;
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_re, "field 'addressRe' and method 'onViewClicked'");
    target.addressRe = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.storedes, "field 'storedes'");
    target.storedes = (EditText) view;
  }

  /**
   * Sets each field that inject filled back to null, dropping the activity's references to the old
   * views. The click listeners stay attached to the views themselves.
   */
  public static void reset(BecomeStoreActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.addressName = null;
    target.addressAddress = null;
    target.mapRe = null;
    target.addresscity = null;
    target.mRecyclerview = null;
    target.addRe = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.friend = null;
    target.phone = null;
    target.company = null;
    target.addressText = null;
    target.addressRe = null;
    target.storedes = null;
  }
}
