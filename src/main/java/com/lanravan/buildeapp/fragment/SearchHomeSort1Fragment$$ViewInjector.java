/*
 * Binds the five layout views of the search sort fragment to its fields by resource id, and clears
 * them again when its view goes away; inject must run before the fields are used, and reset
 * afterwards leaves them null.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class SearchHomeSort1Fragment$$ViewInjector {
  /**
   * Each lookup finds the id under source and fails with the quoted field description if the view
   * is absent, so a layout without any of these ids stops binding.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.SearchHomeSort1Fragment target, Object source) {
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
   * Nulling the fields lets the fragment drop its destroyed views; the fragment's network
   * callbacks test homeRecyclerviw for null to detect this state.
   */
  public static void reset(com.lanravan.buildeapp.fragment.SearchHomeSort1Fragment target) {
      target.homeRecyclerviw = null;
      target.ll = null;
      target.image = null;
      target.textNo = null;
      target.locatedRe = null;
  }
}
