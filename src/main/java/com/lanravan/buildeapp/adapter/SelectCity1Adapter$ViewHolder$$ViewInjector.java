/*
 * Binds the ll, title and selelct_image views of an item_select_city1 row to
 * SelectCity1Adapter.ViewHolder when its constructor calls ButterKnife.inject, and reset nulls all
 * three fields. findRequiredView fails with the quoted field name if any of these ids is missing.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SelectCity1Adapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCity1Adapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.selelct_image, "field 'selelct_image'");
    target.selelct_image = (ImageView) view;
  }

  public static void reset(SelectCity1Adapter.ViewHolder target) {
    target.ll = null;
    target.title = null;
    target.selelct_image = null;
  }
}
