/*
 * Binds the image, title, price and distance fields of TwoHandListAdapter.ViewHolder to views in
 * an inflated row, and clears them again. inject is reached from ButterKnife.inject in the holder
 * constructor. Each findRequiredView throws if its id is missing and names the field, and reset
 * nulls all four fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class TwoHandListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.TwoHandListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.TwoHandListAdapter.ViewHolder target) {
    target.headImage = null;
    target.title = null;
    target.price = null;
    target.distance = null;
  }
}
