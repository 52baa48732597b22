/*
 * Looks up six text views by id and casts them onto a ZhangDanAdapter.ViewHolder; reset nulls all
 * six so the holder stops referencing the item views.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class ZhangDanAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZhangDanAdapter.ViewHolder target, Object source)
      {
    View view;
    // Each lookup throws if its id is missing, so the first absent view stops injection.
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.money1, "field 'money1'");
    target.money1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    // The id and field names differ here: R.id.money_sheng fills moneySheng, and the quoted name
    // in the error is the field's.
    view = finder.findRequiredView(source, R.id.money_sheng, "field 'moneySheng'");
    target.moneySheng = (TextView) view;
  }

  public static void reset(ZhangDanAdapter.ViewHolder target) {
    target.name1 = null;
    target.name = null;
    target.money = null;
    target.money1 = null;
    target.time = null;
    target.moneySheng = null;
  }
}
