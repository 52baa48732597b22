/*
 * Binds and unbinds the five views that HomeSort3Fragment declares with @InjectView. inject looks
 * each one up by its resource id in the given source and casts it into the matching field. reset
 * nulls the same fields, so the fragment no longer holds those views.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class HomeSort3Fragment$$ViewInjector {
  /**
   * findRequiredView throws, naming the quoted field, when an id is absent, so every id here must
   * exist in the layout passed as source.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.HomeSort3Fragment target, Object source) {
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

  public static void reset(com.lanravan.buildeapp.fragment.HomeSort3Fragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
