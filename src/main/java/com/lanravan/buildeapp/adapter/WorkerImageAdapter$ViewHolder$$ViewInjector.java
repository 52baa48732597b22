package com.lanravan.buildeapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

/**
 * Binds view id image to simpleDraweeView. The lookup fails if that id is missing.
 */
public class WorkerImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.WorkerImageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) view;
  }

  /**
   * Clears the field.
   */
  public static void reset(com.lanravan.buildeapp.adapter.WorkerImageAdapter.ViewHolder target) {
    target.simpleDraweeView = null;
  }
}
