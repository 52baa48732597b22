/*
 * Binds the eight views of an OrderAdapter row to its ViewHolder, including the order_state_name
 * and ll_num fields, and clears them in reset.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

    public class OrderAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order; the first missing id stops injection with an error naming that
   * field. Each cast needs the matching widget class, e.g. ll_num must be a LinearLayout and the
   * rest TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.order_state_name, "field 'order_state_name'");
    target.order_state_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = (LinearLayout) view;
  }

  /**
   * Nulls all eight fields set by inject.
   */
  public static void reset(com.lanravan.buildeapp.adapter.OrderAdapter.ViewHolder target) {
    target.num = null;
    target.orderNum = null;
    target.time = null;
    target.title = null;
    target.address = null;
    target.state = null;
    target.order_state_name = null;
    target.ll_num = null;
  }
}
