/*
 * Binds the four text views of a Message1Adapter row holder. inject looks each id up in source and
 * stores it, cast to TextView, in the matching holder field, and reset sets those fields back to
 * null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class Message1Adapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Message1Adapter.ViewHolder target, Object source) {
    View view;
    // If an id is absent from the row layout, findRequiredView fails and quotes the field
    // description. If the view is of another type, the TextView cast fails.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.store, "field 'store'");
    target.store = (TextView) view;
    view = finder.findRequiredView(source, R.id.stae, "field 'stae'");
    target.stae = (TextView) view;
  }

  public static void reset(Message1Adapter.ViewHolder target) {
    target.title = null;
    target.address = null;
    target.store = null;
    target.stae = null;
  }
}
