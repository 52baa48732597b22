/*
 * Binds a MyAddShopAdapter goods row. inject finds the picture, title and content views by id in
 * source and stores them in the holder, cast to SimpleDraweeView and TextView. reset sets all
 * three back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class MyAddShopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAddShopAdapter.ViewHolder target, Object source) {
    View view;
    // If any id is missing from item_add_shop, findRequiredView fails and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
  }

  public static void reset(MyAddShopAdapter.ViewHolder target) {
    target.mMineHeadImg = null;
    target.title = null;
    target.content = null;
  }
}
