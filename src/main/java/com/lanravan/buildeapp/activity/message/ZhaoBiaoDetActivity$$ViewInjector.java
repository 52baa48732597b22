/*
 * Binds ZhaoBiaoDetActivity's view fields to the views found in a source object. inject looks up
 * each id through the ButterKnife finder, casts the result to the field's type and assigns it, and
 * it routes clicks on shop_re, shangshou_rule and bottom_re to the target's onViewClicked. reset
 * sets the same 28 fields back to null. inject must run after the layout holding these ids exists,
 * because every lookup is a required one.
 */
package com.lanravan.buildeapp.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class ZhaoBiaoDetActivity$$ViewInjector {
  /**
   * Each lookup reuses the local view variable, so a click listener has to be attached right after
   * its own lookup and before the next assignment.
   */
  public static void inject(ButterKnife.Finder finder, final ZhaoBiaoDetActivity target, Object source) {
    View view;
    // The description string names the field being bound, and ButterKnife puts it in the error
    // message when the id cannot be found in source.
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
    // The field is a plain View, so no cast is needed here, unlike every other assignment.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.shopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shopPrice'");
    target.shopPrice = (TextView) view;
    // The description names both the field and onViewClicked, because this view is bound as a
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.shop_re, "field 'shopRe' and method 'onViewClicked'");
    target.shopRe = (LinearLayout) view;
    // The anonymous listener captures target and passes the clicked view to onViewClicked, which
    // tells shop_re, shangshou_rule and bottom_re apart by their ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pei_price, "field 'peiPrice'");
    target.peiPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pei_time, "field 'peiTime'");
    target.peiTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = (TextView) view;
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pri_price, "field 'priPrice'");
    target.priPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.shangshou_rule, "field 'shangshouRule' and method 'onViewClicked'");
    target.shangshouRule = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yulan_price, "field 'yulanPrice'");
    target.yulanPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText'");
    target.bottomText = (TextView) view;
    // bottom_re is the third and last view that forwards its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.bottom_re, "field 'bottomRe' and method 'onViewClicked'");
    target.bottomRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_add_re, "field 'addressAddRe'");
    target.addressAddRe = (RelativeLayout) view;
    // ll is used by the activity as the anchor view when it shows its popups.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject assigned, which drops the activity's references to its views.
   * Fields read after this point hold null.
   */
  public static void reset(ZhaoBiaoDetActivity target) {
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
    target.addressPhone = null;
    target.address = null;
    target.recyclerview = null;
    target.shopNum = null;
    target.shopPrice = null;
    target.shopRe = null;
    target.peiPrice = null;
    target.peiTime = null;
    target.beizhu = null;
    target.goodPrice = null;
    target.priPrice = null;
    target.shangshouRule = null;
    target.yulanPrice = null;
    target.bottomText = null;
    target.bottomRe = null;
    target.addressAddRe = null;
    target.ll = null;
  }
}
