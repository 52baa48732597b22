/*
 * Connects each view field of DoneAllInfromationActivity to the view with the matching resource id
 * in source. Clicks on the three views jiao, noKaiText and storeBecame all go to the activity's
 * single onViewClicked handler. ButterKnife.inject(this) in the activity's onCreate reaches
 * inject, which has to finish before the activity reads any of these fields. reset sets the same
 * fields back to null.
 */
package com.lanravan.buildeapp.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class DoneAllInfromationActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it, and source is the
   * object the finder searches, which is the activity itself when inject is called from onCreate.
   */
  public static void inject(ButterKnife.Finder finder, final DoneAllInfromationActivity target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists, and the quoted text names the
    // field in that error. Each cast after a lookup throws ClassCastException if the layout
    // declares a different widget type for that id.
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
    // The field is declared as plain View, so this lookup needs no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    // The description names both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.jiao, "field 'jiao' and method 'onViewClicked'");
    target.jiao = (TextView) view;
    // Each listener passes the clicked view on, so onViewClicked tells the three click sources
    // apart by view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.isSelect_image, "field 'isSelectImage'");
    target.isSelectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.no_kai, "field 'noKai'");
    target.noKai = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_image_kai, "field 'noImageKai'");
    target.noImageKai = (ImageView) view;
    view = finder.findRequiredView(source, R.id.no_kai_text, "field 'noKaiText' and method 'onViewClicked'");
    target.noKaiText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.no_image1_kai, "field 'noImage1Kai'");
    target.noImage1Kai = (ImageView) view;
    view = finder.findRequiredView(source, R.id.store_became, "field 'storeBecame' and method 'onViewClicked'");
    target.storeBecame = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.isNoreturn_ll, "field 'isNoreturnLl'");
    target.isNoreturnLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.getMoney, "field 'getMoney'");
    target.getMoney = (TextView) view;
  }

  /**
   * Clears all 22 fields that inject sets, so the activity stops holding the views; the click
   * listeners attached in inject stay on the views.
   */
  public static void reset(DoneAllInfromationActivity target) {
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
    target.name = null;
    target.phone = null;
    target.price = null;
    target.jiao = null;
    target.isSelectImage = null;
    target.noKai = null;
    target.noImageKai = null;
    target.noKaiText = null;
    target.noImage1Kai = null;
    target.storeBecame = null;
    target.isNoreturnLl = null;
    target.getMoney = null;
  }
}
