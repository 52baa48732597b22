/*
 * Finds a coupon row's number, container, title, validity time, rule toggle and rule text by id
 * and stores each, cast, in the holder; reset nulls all six. The rule toggle is cast to TextView,
 * so the view with rule_image must be a TextView or the cast fails. findRequiredView reports a
 * missing id with the quoted field description.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CardListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.rule_image, "field 'ruleImage'");
    target.ruleImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rule_text, "field 'ruleText'");
    target.ruleText = (TextView) view;
  }

  public static void reset(CardListAdapter.ViewHolder target) {
    target.num = null;
    target.ll = null;
    target.title = null;
    target.time = null;
    target.ruleImage = null;
    target.ruleText = null;
  }
}
