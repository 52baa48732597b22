/*
 * Binds and unbinds the four views of a MyVIPListAdapter.ViewHolder, with ll typed as a
 * RelativeLayout. inject looks up text, oldPrice, Price and ll by id and casts each into its
 * field. reset nulls all four.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MyVIPListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyVIPListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup throws with the quoted field description if the id is missing. The ll cast
    // throws unless the layout places a RelativeLayout under R.id.ll.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.oldPrice, "field 'oldPrice'");
    target.oldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.Price, "field 'Price'");
    target.Price = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
  }

  public static void reset(MyVIPListAdapter.ViewHolder target) {
    target.text = null;
    target.oldPrice = null;
    target.Price = null;
    target.ll = null;
  }
}
