/*
 * Binds each annotated view field of OrderSureActivity to its widget in the inflated layout, and
 * wires the six clickable views to the activity's single click handler. inject looks each id up in
 * source through the finder, casts the result to the field's declared type and stores it on
 * target. reset nulls those same references again. inject has to run before any of the fields are
 * read.
 */
package com.lanravan.buildeapp.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class OrderSureActivity$$ViewInjector {
  /**
   * Works through the layout in a fixed sequence, reusing one local view variable. Each lookup
   * goes through findRequiredView, which throws an exception quoting the given description when
   * source has no view with that id. A single missing id therefore stops the rest of the binding.
   * A widget of another type under the same id fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.order.OrderSureActivity target, Object source) {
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
    // The field is typed View, so no cast is needed and any widget under this id is accepted.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    // The description names both the field and onViewClicked because this one view feeds the field
    // and also the click binding.
    view = finder.findRequiredView(source, R.id.mNoAddrLL, "field 'mNoAddrLL' and method 'onViewClicked'");
    target.mNoAddrLL = (LinearLayout) view;
    // Each anonymous listener only forwards the clicked view to onViewClicked, which tells the
    // sources apart by getId. target is declared final so the listener can capture it.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mAddrName, "field 'mAddrName'");
    target.mAddrName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mAddrPhone, "field 'mAddrPhone'");
    target.mAddrPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mAddrPlace, "field 'mAddrPlace'");
    target.mAddrPlace = (TextView) view;
    // Shares the handler with mNoAddrLL; both ids fall into the same switch branch in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.mHaveAddrLL, "field 'mHaveAddrLL' and method 'onViewClicked'");
    target.mHaveAddrLL = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.shopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shopPrice'");
    target.shopPrice = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.pei_price, "field 'peiPrice'");
    target.peiPrice = (TextView) view;
    // peiTime is a display field and a click source at once; a click opens the delivery-time
    // picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.pei_time, "field 'peiTime' and method 'onViewClicked'");
    target.peiTime = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = (EditText) view;
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pri_price, "field 'priPrice'");
    target.priPrice = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // The last of the six click bindings; the six ids match the list in the activity's @OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same fields inject assigned, in the same order, so the activity keeps no view
   * references afterwards. The click listeners set during inject stay attached to the views, since
   * nothing here clears them.
   */
  public static void reset(com.lanravan.buildeapp.activity.order.OrderSureActivity target) {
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
    target.mNoAddrLL = null;
    target.mAddrName = null;
    target.mAddrPhone = null;
    target.mAddrPlace = null;
    target.mHaveAddrLL = null;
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
    target.ll = null;
    target.selectTime = null;
  }
}
