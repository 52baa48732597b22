/*
 * Binds the views of the order-details screen to the fields of an OrderDetActivity and wires the
 * screen's clickable views. inject looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on target. Seven of those views also
 * get a click listener that forwards to target.onViewClicked, which tells them apart by view id.
 * reset sets every field that inject assigned back to null. The fields hold null until inject has
 * run.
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

/**
 * Has only static members, so it is called without an instance. The Finder argument decides how
 * source is searched, for example as an Activity or as a View.
 */
public class OrderDetActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it. Each findRequiredView
   * call throws if source has no view with that id, and its quoted text names the field (and the
   * method, where there is one) in that error. A missing id therefore stops binding at the first
   * absent view, and the fields after it stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetActivity target, Object source) {
    // One local is reused for every lookup. Each value is used by the assignment right after it,
    // so each lookup must stay next to its assignment.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id, so each field type must match the layout.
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
    // The field is a plain View, so the lookup result needs no cast.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    // The description names onViewClicked too, because this view also gets a click binding below.
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText' and method 'onViewClicked'");
    target.bottomText = (RelativeLayout) view;
    // Passes the clicked view on, so onViewClicked has to switch on its id. The same listener
    // pattern repeats for shop_re, shangshou_rule, phone_siji, sure_getShop_re, pingjia and
    // sendshop.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_re, "field 'shopRe' and method 'onViewClicked'");
    target.shopRe = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll is the anchor the activity uses to centre its popups, so this id must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.shopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shopPrice'");
    target.shopPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pei_price, "field 'peiPrice'");
    target.peiPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pei_time, "field 'peiTime'");
    target.peiTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = (TextView) view;
    view = finder.findRequiredView(source, R.id.shangshou_rule, "field 'shangshouRule' and method 'onViewClicked'");
    target.shangshouRule = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yulan_price, "field 'yulanPrice'");
    target.yulanPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pri_price, "field 'priPrice'");
    target.priPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_re, "field 'bottomRe'");
    target.bottomRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.can_people, "field 'canPeople'");
    target.canPeople = (TextView) view;
    // The five stateImage/stateText pairs make up the progress row that the activity colours by
    // order status.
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
    // The driver phone label is clickable; the activity answers the click with a dial confirmation
    // dialog.
    view = finder.findRequiredView(source, R.id.phone_siji, "field 'phoneSiji' and method 'onViewClicked'");
    target.phoneSiji = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_getShop_re, "field 'sureGetShopRe' and method 'onViewClicked'");
    target.sureGetShopRe = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.peisong_re, "field 'peisongRe'");
    target.peisongRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia_re, "field 'pingjiaRe'");
    target.pingjiaRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.sendshop, "field 'sendshop' and method 'onViewClicked'");
    target.sendshop = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goSendShop_re, "field 'goSendShopRe'");
    target.goSendShopRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.normal_state_ll, "field 'normalStateLl'");
    target.normalStateLl = (LinearLayout) view;
    // The 11/22 pairs belong to the alternate two-step row inside different_state_ll.
    view = finder.findRequiredView(source, R.id.stateImage11, "field 'stateImage11'");
    target.stateImage11 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateImage22, "field 'stateImage22'");
    target.stateImage22 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.stateText22, "field 'stateText22'");
    target.stateText22 = (TextView) view;
    view = finder.findRequiredView(source, R.id.different_state_ll, "field 'differentStateLl'");
    target.differentStateLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.stateText11, "field 'stateText11'");
    target.stateText11 = (TextView) view;
  }

  /**
   * Only clears the field references. The click listeners set in inject stay attached to the
   * views, so a later click still reaches target.onViewClicked, where any field read returns null.
   */
  public static void reset(OrderDetActivity target) {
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
    target.mRecyclerview = null;
    target.bottomText = null;
    target.shopRe = null;
    target.ll = null;
    target.recyclerview1 = null;
    target.addressName = null;
    target.addressPhone = null;
    target.address = null;
    target.shopNum = null;
    target.shopPrice = null;
    target.peiPrice = null;
    target.peiTime = null;
    target.beizhu = null;
    target.shangshouRule = null;
    target.yulanPrice = null;
    target.goodPrice = null;
    target.priPrice = null;
    target.text1 = null;
    target.bottomRe = null;
    target.canPeople = null;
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
    target.phoneSiji = null;
    target.sureGetShopRe = null;
    target.peisongRe = null;
    target.pingjia = null;
    target.pingjiaRe = null;
    target.sendshop = null;
    target.goSendShopRe = null;
    target.normalStateLl = null;
    target.stateImage11 = null;
    target.stateImage22 = null;
    target.stateText22 = null;
    target.differentStateLl = null;
    target.stateText11 = null;
  }
}
