/*
 * Binds the views of SaveTGMoneyActivity's layout to its fields, wires its click handlers, and can
 * later undo the field binding. inject looks up each view in the given source through the
 * ButterKnife finder, casts it to the declared field type and stores it on the target. Four of the
 * views also get a listener that forwards every click to target.onViewClicked. reset sets each
 * bound field back to null, so the target no longer holds view references; the listeners stay on
 * the views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SaveTGMoneyActivity$$ViewInjector {
  /**
   * Runs once per target, before any bound field is read; the activity reaches it through
   * ButterKnife.inject in onCreate. Every lookup is required, so a layout lacking one of these ids
   * makes ButterKnife throw instead of leaving a field null. A view of the wrong class fails at
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.SaveTGMoneyActivity target, Object source) {
    View view;
    // The quoted text only names the field in ButterKnife's error message when the view is
    // missing.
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
    // This field is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = (android.widget.ImageView) view;
    // The description names both the field and onViewClicked because this view also feeds the
    // click handler below.
    view = finder.findRequiredView(source, R.id.mWxPayRv, "field 'mWxPayRv' and method 'onViewClicked'");
    target.mWxPayRv = (android.widget.RelativeLayout) view;
    // The listener captures the final target, and onViewClicked picks its action from the clicked
    // view's id, so all four listeners can forward to the same method.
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
    view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
    target.payMoney = (android.widget.TextView) view;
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
    view = finder.findRequiredView(source, R.id.re_ll, "field 'reLl'");
    target.reLl = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears all twenty bound fields; the click listeners set in inject are not removed here.
   */
  public static void reset(com.lanravan.buildeapp.activity.SaveTGMoneyActivity target) {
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
    target.recyclerview = null;
    target.image1 = null;
    target.mWxPayRv = null;
    target.yue = null;
    target.image2 = null;
    target.aLiPayRv = null;
    target.rule = null;
    target.payMoney = null;
    target.reBottom = null;
    target.reLl = null;
  }
}
