/*
 * Looks up the ll and title views of a SelectCityOtherAdapter row holder by id and assigns them;
 * reset sets both fields back to null. Both views are required, so a layout missing either id
 * fails when the holder is built.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SelectCityOtherAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCityOtherAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
  }

  public static void reset(SelectCityOtherAdapter.ViewHolder target) {
    target.ll = null;
    target.title = null;
  }
}
