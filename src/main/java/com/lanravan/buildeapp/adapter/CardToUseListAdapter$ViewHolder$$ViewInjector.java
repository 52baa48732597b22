/*
 * Fills the widget fields of CardToUseListAdapter.ViewHolder from a row view and clears them
 * again. inject looks up eight ids through the finder and casts each view to its field type. reset
 * sets each of those eight fields back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CardToUseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardToUseListAdapter.ViewHolder target, Object source) {
    View view;
    // Every id is required: if source holds no view with it, findRequiredView fails and names the
    // field in its message. inject therefore never leaves one of these fields null.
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
    view = finder.findRequiredView(source, R.id.lingqu, "field 'lingqu'");
    target.lingqu = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rule_text, "field 'ruleText'");
    target.ruleText = (TextView) view;
  }

  public static void reset(CardToUseListAdapter.ViewHolder target) {
    target.num = null;
    target.ll = null;
    target.title = null;
    target.time = null;
    target.ruleImage = null;
    target.lingqu = null;
    target.re = null;
    target.ruleText = null;
  }
}
