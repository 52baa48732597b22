/*
 * Binds AddAddressActivity's views to its fields and wires its click handling, then clears those
 * fields again. inject finds each view by id in source through the ButterKnife finder, casts it to
 * the field's widget type and stores it on target. The three clickable views are the delete text,
 * the default-toggle row and the map row, and each gets a listener that forwards to
 * target.onViewClicked, which tells them apart by view id. reset nulls every field inject
 * assigned, so the activity stops holding those views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class AddAddressActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is not found in source, and its third argument names the
   * field and method in that error. Each cast assumes the layout's widget type matches the field's
   * declared type.
   */
  public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    target.addressName = (EditText) view;
    view = finder.findRequiredView(source, R.id.addressphone, "field 'addressphone'");
    target.addressphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.addressAddress, "field 'addressAddress'");
    target.addressAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.addresscity, "field 'addresscity'");
    target.addresscity = (EditText) view;
    view = finder.findRequiredView(source, R.id.defaultImg, "field 'defaultImg'");
    target.defaultImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.delect_text, "field 'delectText' and method 'onViewClicked'");
    target.delectText = (TextView) view;
    // The same local view variable is reused for every lookup, so each listener has to be attached
    // before the next findRequiredView reassigns it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addressDefault, "field 'addressDefault' and method 'onViewClicked'");
    target.addressDefault = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map_re, "field 'mapRe' and method 'onViewClicked'");
    target.mapRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the sixteen fields that inject assigns. The click listeners set on those views
   * are left in place.
   */
  public static void reset(AddAddressActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.headView = null;
    target.addressName = null;
    target.addressphone = null;
    target.addressAddress = null;
    target.addresscity = null;
    target.defaultImg = null;
    target.delectText = null;
    target.addressDefault = null;
    target.mapRe = null;
  }
}
