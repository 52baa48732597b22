/*
 * Binds and clears the single image field of StorePaiImageAdapter.ViewHolder. findRequiredView
 * throws if the row has no view with the image id, and reset nulls the field so the holder drops
 * the view.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class StorePaiImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.StorePaiImageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.StorePaiImageAdapter.ViewHolder target) {
    target.simpleDraweeView = null;
  }
}
