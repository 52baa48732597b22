/*
 * Binds the views of HomeSortFragment's layout to its fields and clears them again. inject looks
 * up each view by its ID and casts it into the field of the same name. reset sets all five fields
 * back to null.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class HomeSortFragment$$ViewInjector {
  /**
   * finder.findRequiredView fails when the ID is absent from source. Each view is then cast to the
   * field's type, so a layout view of another type throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final HomeSortFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
  }

  /**
   * Drops every injected view reference, so the fragment stops holding views that may already be
   * discarded.
   */
  public static void reset(HomeSortFragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
