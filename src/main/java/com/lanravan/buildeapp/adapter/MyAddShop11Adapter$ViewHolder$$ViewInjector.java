/*
 * Binds a MyAddShop11Adapter image slot. inject finds the picture view, the delete icon and the
 * wrapping LinearLayout by id in source and stores them in the holder, cast to their widget types.
 * reset sets all three back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class MyAddShop11Adapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAddShop11Adapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    // The id delect_image fills the field delectImage. If that id is missing, findRequiredView
    // fails and names this field.
    view = finder.findRequiredView(source, R.id.delect_image, "field 'delectImage'");
    target.delectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(MyAddShop11Adapter.ViewHolder target) {
    target.mMineHeadImg = null;
    target.delectImage = null;
    target.ll = null;
  }
}
