/*
 * Looks up the name and money labels and the re layout by id and casts them onto a
 * ZhangDetAdapter.ViewHolder; reset nulls all three fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class ZhangDetAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZhangDetAdapter.ViewHolder target, Object source)
      {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    // re is cast to LinearLayout, so the view with that id in the item layout must be one.
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (LinearLayout) view;
  }

  public static void reset(ZhangDetAdapter.ViewHolder target) {
    target.name = null;
    target.money = null;
    target.re = null;
  }
}
