/*
 * Binds the eight TextViews of a MessageAdapter row holder. inject finds each required id in
 * source, casts the view to TextView and stores it in the same-named holder field. reset sets all
 * eight fields back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    View view;
    // If any id is missing from item_message, findRequiredView fails with the quoted field name.
    // If a view is of another widget type, the TextView cast fails.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.instance, "field 'instance'");
    target.instance = (TextView) view;
    view = finder.findRequiredView(source, R.id.jingbiao, "field 'jingbiao'");
    target.jingbiao = (TextView) view;
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
    target.time2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.time3, "field 'time3'");
    target.time3 = (TextView) view;
  }

  /**
   * Only the view fields are cleared; the holder's countDownTimer field is left as it is.
   */
  public static void reset(MessageAdapter.ViewHolder target) {
    target.title = null;
    target.address = null;
    target.num = null;
    target.instance = null;
    target.jingbiao = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
  }
}
