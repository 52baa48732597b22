/*
 * Binds headImage, homeItemRecylerview and ll of a HomeAdapter holder by id through the finder,
 * and reset nulls all three. A missing id makes findRequiredView fail with an error naming the
 * quoted field, and a view of another type fails at the cast.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class HomeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.home_item_recylerview, "field 'homeItemRecylerview'");
    target.homeItemRecylerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(HomeAdapter.ViewHolder target) {
    target.headImage = null;
    target.homeItemRecylerview = null;
    target.ll = null;
  }
}
