/*
 * Looks up image, title, price and ll by id in a StoreAdapter row and assigns them to its holder;
 * image is cast to a SimpleDraweeView so that the adapter can hand it a URI. reset nulls the same
 * four fields. Each view is required, so a row layout missing any of these ids fails when the
 * holder is created, with the quoted field name in the message.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class StoreAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StoreAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(StoreAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.price = null;
    target.ll = null;
  }
}
