/*
 * Binds the three views of a SelectCityAdapter row holder by id, and clears them again.
 * ButterKnife.inject in the holder's constructor leads here, and reset undoes inject so that the
 * holder no longer references its views.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SelectCityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCityAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails with the quoted
    // field name in the error instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(SelectCityAdapter.ViewHolder target) {
    target.title = null;
    target.re = null;
    target.ll = null;
  }
}
