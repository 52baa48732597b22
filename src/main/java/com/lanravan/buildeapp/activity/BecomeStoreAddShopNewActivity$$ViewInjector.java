/*
 * Binds every view field of BecomeStoreAddShopNewActivity to the view with the matching resource
 * id, looked up in source through the ButterKnife finder, and routes clicks on six of those views
 * to the activity's one onViewClicked handler. inject must run after the activity's layout exists,
 * because each findRequiredView call needs the view to be present. The description string passed
 * with each lookup is the text the finder puts in its error when a required view is absent. reset
 * undoes inject by clearing the same fields.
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

public class BecomeStoreAddShopNewActivity$$ViewInjector {
  /**
   * The one local view is reused for every lookup and holds each found view only long enough to
   * cast and store it, and to attach a listener where the id is clickable. A cast that does not
   * match the layout's widget type throws ClassCastException here, during injection, rather than
   * later when the field is used.
   */
  public static void inject(ButterKnife.Finder finder, final BecomeStoreAddShopNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    // The clicked view itself is passed on, so onViewClicked can tell the six clickable ids apart
    // by switching on view.getId().
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack' and method 'onViewClicked'");
    target.lyBack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    // R.id.view is stored as a plain View, so it needs no cast and accepts any widget type in the
    // layout.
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
    // map_re becomes the second of the six views that forward clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.map_re, "field 'mapRe' and method 'onViewClicked'");
    target.mapRe = (RelativeLayout) view;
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
    // add_re is cast to TextView, so the layout must declare it as a TextView or a subclass of it.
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
    // The result is cast and assigned directly without the local, which has the same effect as the
    // two-step pattern used elsewhere.
    target.recyclerview1 = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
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
    // onFire is an ImageView that also takes clicks; the activity answers these clicks with a
    // server request.
    view = finder.findRequiredView(source, R.id.onFire, "field 'onFire' and method 'onViewClicked'");
    target.onFire = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_getMoney, "field 'textGetMoney'");
    target.textGetMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.yinye_text, "field 'yinyeText'");
    target.yinyeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.yinye_ll, "field 'yinyeLl'");
    target.yinyeLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.baozhang_onFire, "field 'baozhangOnFire'");
    target.baozhangOnFire = (ImageView) view;
    // baozhang_re is the last clickable binding; baozhangOnFire, just above it, is only displayed
    // and gets no listener.
    view = finder.findRequiredView(source, R.id.baozhang_re, "field 'baozhangRe' and method 'onViewClicked'");
    target.baozhangRe = (RelativeLayout) view;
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
    view = finder.findRequiredView(source, R.id.store_des, "field 'storeDes'");
    target.storeDes = (EditText) view;
  }

  /**
   * Clears the same fields inject set, in the same order. Only the fields are nulled; the click
   * listeners set in inject stay on the view objects themselves.
   */
  public static void reset(BecomeStoreAddShopNewActivity target) {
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
    target.onFire = null;
    target.textGetMoney = null;
    target.yinyeText = null;
    target.yinyeLl = null;
    target.baozhangOnFire = null;
    target.baozhangRe = null;
    target.ll = null;
    target.storeDes = null;
  }
}
