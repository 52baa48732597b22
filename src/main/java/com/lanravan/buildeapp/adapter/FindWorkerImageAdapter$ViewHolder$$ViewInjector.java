/*
 * Binds the image view of a FindWorkerImageAdapter holder to simpleDraweeView by id, failing with
 * an error naming that field if the id is missing; reset clears the field.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class FindWorkerImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FindWorkerImageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) view;
  }

  public static void reset(FindWorkerImageAdapter.ViewHolder target) {
    target.simpleDraweeView = null;
  }
}
