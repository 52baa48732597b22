/*
 * Binds the order number, time, title, address and state views of an OrderExitAdapter row to its
 * ViewHolder, and nulls them in reset.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

    public class OrderExitAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field name; all five casts expect a
   * TextView.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.OrderExitAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) view;
  }

  /**
   * Clears the five fields in the order inject set them.
   */
  public static void reset(com.lanravan.buildeapp.adapter.OrderExitAdapter.ViewHolder target) {
    target.orderNum = null;
    target.time = null;
    target.title = null;
    target.address = null;
    target.state = null;
  }
}
