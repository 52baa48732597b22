/*
 * Connects the views of one coupon row to the fields of CardToGetListAdapter.ViewHolder and later
 * drops them again. inject asks the finder for eight views by resource id and casts each one to
 * its field's type; reset sets the same eight fields to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CardToGetListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardToGetListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field in its message, when source has no view with
    // that id. A layout missing any of these ids therefore stops the whole inject. A view of the
    // wrong class fails at the cast instead.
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

  public static void reset(CardToGetListAdapter.ViewHolder target) {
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
