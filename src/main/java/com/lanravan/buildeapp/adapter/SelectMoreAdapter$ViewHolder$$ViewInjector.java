/*
 * Wires the ll, title and selelct_image views of a SelectMoreAdapter row holder from the inflated
 * row by id, and reset nulls the same three fields in the same order. The string passed with each
 * id names the field in the failure raised when that required view is absent.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SelectMoreAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectMoreAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.selelct_image, "field 'selelct_image'");
    target.selelct_image = (ImageView) view;
  }

  public static void reset(SelectMoreAdapter.ViewHolder target) {
    target.ll = null;
    target.title = null;
    target.selelct_image = null;
  }
}
