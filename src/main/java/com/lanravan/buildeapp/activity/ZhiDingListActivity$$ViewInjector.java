/*
 * Binds the views of ZhiDingListActivity's layout to its fields, wires its clickable rows, and
 * clears those fields on reset. inject looks up each id in source through the ButterKnife Finder,
 * casts the result to the field's declared type and stores it on target. The rows mWxPayRv,
 * aLiPayRv, re_bottom, rule and aTGRv also get a click listener that forwards to
 * target.onViewClicked. reset nulls every field that inject sets, so the activity stops
 * referencing its views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class ZhiDingListActivity$$ViewInjector {
  /**
   * ButterKnife.inject(this) in the activity passes the activity as both target and source. Every
   * lookup is required, so a missing id fails and reports the quoted field description instead of
   * leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.ZhiDingListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (android.widget.ImageView) view;
    // The 'view' field is declared as plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // Each cast must match the field's type in the activity; if the layout element with this id is
    // another class, this line throws ClassCastException.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = (android.widget.ImageView) view;
    // The description names both the field and onViewClicked, so a failed lookup shows which
    // binding broke.
    view = finder.findRequiredView(source, R.id.mWxPayRv, "field 'mWxPayRv' and method 'onViewClicked'");
    target.mWxPayRv = (android.widget.RelativeLayout) view;
    // target is final so the anonymous listener can capture it. The clicked view is passed through
    // unchanged, which lets onViewClicked tell the five rows apart by getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.aLiPayRv, "field 'aLiPayRv' and method 'onViewClicked'");
    target.aLiPayRv = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
    target.payMoney = (android.widget.TextView) view;
    // A tap on re_bottom is what starts payment, through onViewClicked and payMoney.
    view = finder.findRequiredView(source, R.id.re_bottom, "field 'reBottom' and method 'onViewClicked'");
    target.reBottom = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
    target.yue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.youshi, "field 'youshi'");
    target.youshi = (android.widget.TextView) view;
    // rule opens the agreement page, but only once the activity's info has loaded.
    view = finder.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_ll, "field 'reLl'");
    target.reLl = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tg_money, "field 'tgMoney'");
    target.tgMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.aTGRv, "field 'aTGRv' and method 'onViewClicked'");
    target.aTGRv = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every reference that inject set, including the clickable rows. The click listeners stay
   * on the views themselves; only target's references to the views are dropped.
   */
  public static void reset(com.lanravan.buildeapp.activity.ZhiDingListActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.recyclerview = null;
    target.image1 = null;
    target.mWxPayRv = null;
    target.image2 = null;
    target.aLiPayRv = null;
    target.payMoney = null;
    target.reBottom = null;
    target.yue = null;
    target.youshi = null;
    target.rule = null;
    target.reLl = null;
    target.headViewRe = null;
    target.headView = null;
    target.tgMoney = null;
    target.image3 = null;
    target.aTGRv = null;
  }
}
