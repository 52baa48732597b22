/*
 * Binds the shop screen's views to the fields of a ShopPublishActivity and connects two of them to
 * its click handler. inject finds each of twelve views by id through the ButterKnife finder and
 * casts it to the field's type. For the back area and the search icon it also sets a listener that
 * passes the tapped view to target.onViewClicked, which picks the action by the view's id. reset
 * sets all twelve fields back to null but leaves those listeners attached to the views.
 */
package com.lanravan.buildeapp.activity.publish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;

public class ShopPublishActivity$$ViewInjector {
  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ShopPublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
    target.backRe = (RelativeLayout) view;
    // Passes the tapped view on unchanged, so onViewClicked can tell it apart from the search icon
    // by its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_image, "field 'moreImage'");
    target.moreImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shop_number, "field 'shopNumber'");
    target.shopNumber = (TextView) view;
    // The second view routed to onViewClicked; its id must have a matching case in that method's
    // switch, or the tap does nothing.
    view = finder.findRequiredView(source, R.id.search_image, "field 'searchImage' and method 'onViewClicked'");
    target.searchImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_image_ll, "field 'moreImageLl'");
    target.moreImageLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.psts_indicator_shop, "field 'pstsIndicatorShop'");
    target.pstsIndicatorShop = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'");
    target.viewpagerOrder = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(ShopPublishActivity target) {
    target.backRe = null;
    target.moreImage = null;
    target.shopNumber = null;
    target.searchImage = null;
    target.moreImageLl = null;
    target.headView = null;
    target.pstsIndicatorShop = null;
    target.viewpagerOrder = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
  }
}
