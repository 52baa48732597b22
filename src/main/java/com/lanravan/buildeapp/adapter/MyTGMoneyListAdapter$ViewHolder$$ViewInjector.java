/*
 * Binds and unbinds the text1, text and ll views of a MyTGMoneyListAdapter.ViewHolder. inject
 * looks each one up by id and casts it to its field type, and reset nulls the three fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MyTGMoneyListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyTGMoneyListAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description. A view of the
    // wrong type makes the cast throw.
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(MyTGMoneyListAdapter.ViewHolder target) {
    target.text1 = null;
    target.text = null;
    target.ll = null;
  }
}
