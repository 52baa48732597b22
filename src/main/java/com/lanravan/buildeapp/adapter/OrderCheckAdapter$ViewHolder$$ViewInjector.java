/*
 * Binds the image, title, price and quantity views of an OrderCheckAdapter row to its ViewHolder,
 * and clears them in reset.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

    public class OrderCheckAdapter$ViewHolder$$ViewInjector {
  /**
   * Each required lookup fails with the quoted field name when the id is missing, and the cast
   * fails if mShopImg is not a SimpleDraweeView or a text field is not a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.OrderCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mShopImg, "field 'mShopImg'");
    target.mShopImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.mHomeTitle, "field 'mHomeTitle'");
    target.mHomeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomePrice, "field 'mHomePrice'");
    target.mHomePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.OrderCheckAdapter.ViewHolder target) {
    target.mShopImg = null;
    target.mHomeTitle = null;
    target.mHomePrice = null;
    target.num = null;
  }
}
