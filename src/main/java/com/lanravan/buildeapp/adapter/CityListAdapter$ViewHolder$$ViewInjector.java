/*
 * Binds the five widgets of a city row to CityListAdapter.ViewHolder fields and clears them again.
 * inject finds each id through the finder and casts re to LinearLayout here. reset nulls all five
 * fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CityListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityListAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field name, so every one of these views
    // must be in the row layout.
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl'");
    target.sortLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_image, "field 'selectImage'");
    target.selectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (LinearLayout) view;
  }

  public static void reset(CityListAdapter.ViewHolder target) {
    target.text2 = null;
    target.sortLl = null;
    target.name = null;
    target.selectImage = null;
    target.re = null;
  }
}
