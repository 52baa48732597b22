/*
 * Assigns the nine views of a ShopCarAdapter row holder by looking each up by id. These run from
 * the selection image mImgDh and the SimpleDraweeView mShopImg, through the title and price labels
 * and the jian and jia images, to editNum, its edidLl container and the num label. reset sets all
 * nine back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class ShopCarAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopCarAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImgDh, "field 'mImgDh'");
    target.mImgDh = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mShopImg, "field 'mShopImg'");
    target.mShopImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.mHomeTitle, "field 'mHomeTitle'");
    target.mHomeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomePrice, "field 'mHomePrice'");
    target.mHomePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.jian, "field 'jian'");
    target.jian = (ImageView) view;
    // Field and id names differ here, editNum for edit_num and edidLl for edid_ll. The message
    // string carries the field name, so an error about a missing view names the Java field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.jia, "field 'jia'");
    target.jia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.edid_ll, "field 'edidLl'");
    target.edidLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
  }

  public static void reset(ShopCarAdapter.ViewHolder target) {
    target.mImgDh = null;
    target.mShopImg = null;
    target.mHomeTitle = null;
    target.mHomePrice = null;
    target.jian = null;
    target.editNum = null;
    target.jia = null;
    target.edidLl = null;
    target.num = null;
  }
}
