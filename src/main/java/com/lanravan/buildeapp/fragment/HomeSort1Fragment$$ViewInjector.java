/*
 * Binds the fragment's injected view fields. inject looks up each view by its layout id in source,
 * using ButterKnife's required lookup, which fails when an id is absent, and casts it to the
 * field's type. A cast to the wrong type throws ClassCastException. reset nulls the same five
 * fields, and the fragment's network callbacks test those fields for null to tell that its views
 * are gone.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class HomeSort1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.HomeSort1Fragment target, Object source) {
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

  public static void reset(com.lanravan.buildeapp.fragment.HomeSort1Fragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
