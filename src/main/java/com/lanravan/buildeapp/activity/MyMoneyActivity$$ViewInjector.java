/*
 * Binds MyMoneyActivity's sixteen view fields to their layout views by id using ButterKnife's
 * Finder. Clicks on the mine_tixian, mine_bzmoney and mine_bankcard rows are all routed to the
 * activity's single onViewClicked. Each findRequiredView call fails when source lacks the id, and
 * its description string names the field, plus the method for clickable rows, for that error.
 * reset sets all sixteen fields back to null.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MyMoneyActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MyMoneyActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so this cast does not narrow the type.
    target.view = (View) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.money_num, "field 'moneyNum'");
    target.moneyNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
    target.mMineHeadRv = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mine_tixian, "field 'mineTixian' and method 'onViewClicked'");
    target.mineTixian = (RelativeLayout) view;
    // Passes the clicked view through so onViewClicked can switch on its id; the three listeners
    // differ only in the view they are set on.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_bzmoney, "field 'mineBzmoney' and method 'onViewClicked'");
    target.mineBzmoney = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_bankcard, "field 'mineBankcard' and method 'onViewClicked'");
    target.mineBankcard = (RelativeLayout) view;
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
   * Only fields are cleared; listeners already set on the views stay attached.
   */
  public static void reset(com.lanravan.buildeapp.activity.MyMoneyActivity target) {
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
    target.moneyNum = null;
    target.mMineHeadRv = null;
    target.mineTixian = null;
    target.mineBzmoney = null;
    target.textView = null;
    target.mineBankcard = null;
  }
}
