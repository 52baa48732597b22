/*
 * Binds the fragment's five view fields. inject finds each view by its id in source and casts it
 * to the field's type, and reset sets the same fields back to null.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SearchHomeSortFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.SearchHomeSortFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is missing, so a layout that
    // lacks any of these views stops inject.
    view = finder.findRequiredView(source, R.id.recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (com.lanravan.buildeapp.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (android.widget.LinearLayout) view;
  }

  /**
   * Reached through ButterKnife.reset when the fragment's view is destroyed, so the fields stop
   * holding the old views.
   */
  public static void reset(com.lanravan.buildeapp.fragment.SearchHomeSortFragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
