/*
 * Binds the four views of a FridensListAdapter holder, bankImage, name, time and re, by id through
 * the finder, and reset nulls the same four fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class FridensListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FridensListAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup must succeed: findRequiredView raises an error quoting the field name when the
    // id is missing from the row layout, and a view of another type fails at the cast.
    view = finder.findRequiredView(source, R.id.bank_image, "field 'bankImage'");
    target.bankImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (LinearLayout) view;
  }

  public static void reset(FridensListAdapter.ViewHolder target) {
    target.bankImage = null;
    target.name = null;
    target.time = null;
    target.re = null;
  }
}
