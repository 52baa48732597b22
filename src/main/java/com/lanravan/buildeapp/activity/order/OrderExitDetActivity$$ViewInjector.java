/*
 * Binds the views of the OrderExitDetActivity layout to that activity's fields, and clears those
 * fields again. inject looks up each id through the ButterKnife Finder against the given source.
 * It casts each view it finds to the field's type and stores it on target. Three of the views also
 * get click listeners that forward to target.onViewClicked. reset undoes the field side of this by
 * setting every bound field back to null. inject needs the views to exist in source already, and
 * the activity calls it from onCreate after super.onCreate.
 */
package com.lanravan.buildeapp.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class OrderExitDetActivity$$ViewInjector {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView throws, and its
   * quoted string names the field in the error. So each id listed here must exist in the layout. A
   * single local view is reused for every lookup. Each cast throws ClassCastException if the
   * layout's widget is not of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final OrderExitDetActivity target, Object source) {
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
    // This field is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.stateImage1, "field 'stateImage1'");
    target.stateImage1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText1, "field 'stateText1'");
    target.stateText1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateImage2, "field 'stateImage2'");
    target.stateImage2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText2, "field 'stateText2'");
    target.stateText2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateImage3, "field 'stateImage3'");
    target.stateImage3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText3, "field 'stateText3'");
    target.stateText3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateImage4, "field 'stateImage4'");
    target.stateImage4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText4, "field 'stateText4'");
    target.stateText4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateImage5, "field 'stateImage5'");
    target.stateImage5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText5, "field 'stateText5'");
    target.stateText5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_state_ll, "field 'normalStateLl'");
    target.normalStateLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.shopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shopPrice'");
    target.shopPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_re, "field 'shopRe'");
    target.shopRe = (LinearLayout) view;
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
    // This id is bound both to a field and to onViewClicked, which is why the description mentions
    // the method too. target is final so the anonymous listener can capture it.
    view = finder.findRequiredView(source, R.id.shangshou_rule, "field 'shangshouRule' and method 'onViewClicked'");
    target.shangshouRule = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The listener holds a reference to the activity for as long as the view keeps it, and
          // reset does not detach it.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yulan_price, "field 'yulanPrice'");
    target.yulanPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.can_people, "field 'canPeople'");
    target.canPeople = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) view;
    // noYes and agree, like shangshou_rule, all route to the same onViewClicked. That method tells
    // them apart by view id, so each id here must have a case there to do anything.
    view = finder.findRequiredView(source, R.id.noYes, "field 'noYes' and method 'onViewClicked'");
    target.noYes = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_re, "field 'bottomRe'");
    target.bottomRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.reasion, "field 'reasion'");
    target.reasion = (TextView) view;
    view = finder.findRequiredView(source, R.id.money_back, "field 'moneyBack'");
    target.moneyBack = (TextView) view;
  }

  /**
   * Nulls each field that inject assigned, in the same order, so the activity no longer references
   * the views. The click listeners set in inject are left on the views themselves.
   */
  public static void reset(OrderExitDetActivity target) {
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
    target.stateImage1 = null;
    target.stateText1 = null;
    target.stateImage2 = null;
    target.stateText2 = null;
    target.stateImage3 = null;
    target.stateText3 = null;
    target.stateImage4 = null;
    target.stateText4 = null;
    target.stateImage5 = null;
    target.stateText5 = null;
    target.normalStateLl = null;
    target.addressName = null;
    target.addressPhone = null;
    target.address = null;
    target.mRecyclerview = null;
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
    target.canPeople = null;
    target.recyclerview1 = null;
    target.noYes = null;
    target.agree = null;
    target.bottomRe = null;
    target.ll = null;
    target.reasion = null;
    target.moneyBack = null;
  }
}
