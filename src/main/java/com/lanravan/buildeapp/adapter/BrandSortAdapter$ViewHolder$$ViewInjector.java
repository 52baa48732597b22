/*
 * Finds a brand tag's background layout, its text and its outer layout by id and assigns each,
 * cast, to the holder; reset nulls all three. findRequiredView fails with the quoted description
 * if an id is absent from the source.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class BrandSortAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandSortAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_ll, "field 'back_ll'");
    target.back_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(BrandSortAdapter.ViewHolder target) {
    target.back_ll = null;
    target.text1 = null;
    target.ll = null;
  }
}
