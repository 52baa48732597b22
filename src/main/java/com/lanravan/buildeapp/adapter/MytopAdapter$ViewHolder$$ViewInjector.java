/*
 * Binds and unbinds the text, price and ll views of a MytopAdapter.ViewHolder. inject finds each
 * view by id and casts it to its field type, and reset nulls them again.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MytopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MytopAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and a mismatched view type makes the following
    // cast throw.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(MytopAdapter.ViewHolder target) {
    target.text = null;
    target.price = null;
    target.ll = null;
  }
}
