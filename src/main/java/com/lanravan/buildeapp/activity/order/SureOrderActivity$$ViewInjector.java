/*
 * Binds the 22 view fields of SureOrderActivity to their layout ids and clears them again. inject
 * looks up each id through the given ButterKnife finder, casts the view to the field's declared
 * type and stores it on the target. Four containers (the two pay rows, the bottom bar and the
 * coupon row) also get click listeners that all forward to the target's single onViewClicked,
 * which tells them apart by view id. reset sets the same fields back to null, so inject must run
 * before any field is used and reset only once the views are no longer needed.
 */
package com.lanravan.buildeapp.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SureOrderActivity$$ViewInjector {
  /**
   * source is the object the finder searches for views, while target only receives the results.
   * When called through ButterKnife.inject(this) both are the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.order.SureOrderActivity target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it fails with the quoted description
    // instead. So after inject returns, every field is non-null, and a layout lacking any of these
    // ids stops injection at that point. A view of the wrong class fails at the cast on the next
    // line.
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
    // This field stays a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = (ImageView) view;
    // The description names the method because this view also gets a listener. Each listener
    // captures target, which is why it is final, and passes the clicked view so onViewClicked can
    // switch on its id.
    view = finder.findRequiredView(source, R.id.mWxPayRv, "field 'mWxPayRv' and method 'onViewClicked'");
    target.mWxPayRv = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.aLiPayRv, "field 'aLiPayRv' and method 'onViewClicked'");
    target.aLiPayRv = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
    target.payMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_bottom, "field 'reBottom' and method 'onViewClicked'");
    target.reBottom = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLL, "field 'mLL'");
    target.mLL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.youhui_re, "field 'youhuiRe' and method 'onViewClicked'");
    target.youhuiRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.finalMoney, "field 'finalMoney'");
    target.finalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.youhui_price, "field 'youhuiPrice'");
    target.youhuiPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue'");
    target.yuyue = (TextView) view;
    view = finder.findRequiredView(source, R.id.yue_text, "field 'yueText'");
    target.yueText = (TextView) view;
  }
  /**
   * Only the field references are cleared; the click listeners attached in inject stay on the
   * views.
   */
  public static void reset(com.lanravan.buildeapp.activity.order.SureOrderActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.image1 = null;
    target.mWxPayRv = null;
    target.image2 = null;
    target.aLiPayRv = null;
    target.payMoney = null;
    target.reBottom = null;
    target.mLL = null;
    target.price = null;
    target.youhuiRe = null;
    target.finalMoney = null;
    target.youhuiPrice = null;
    target.headViewRe = null;
    target.yuyue = null;
    target.yueText = null;
  }
}
