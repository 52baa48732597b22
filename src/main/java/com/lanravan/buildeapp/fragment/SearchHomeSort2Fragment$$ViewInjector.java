/*
 * Binds the fragment's five view fields to the views with matching ids in its layout, and clears
 * them again later. inject looks up each id through the Finder and casts the result to the field's
 * type. reset nulls the same five fields, so the fragment keeps no view references once its view
 * is gone.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class SearchHomeSort2Fragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id absent from the layout stops injection. The
   * description string names the field for that error report.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.SearchHomeSort2Fragment target, Object source) {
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

  public static void reset(com.lanravan.buildeapp.fragment.SearchHomeSort2Fragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
