/*
 * Connects the nine widgets of a CardUseListAdapter row to the ViewHolder's fields and clears them
 * again. inject resolves each id through the finder and casts the view to its field type:
 * selectImage to ImageView and the rest to text or layout views. reset nulls all nine fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CardUseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardUseListAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lingqu, "field 'lingqu'");
    target.lingqu = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rule_text, "field 'ruleText'");
    target.ruleText = (TextView) view;
    // As with the other ids, a missing select_image view makes findRequiredView fail with the
    // field name, so the row layout must contain it.
    view = finder.findRequiredView(source, R.id.select_image, "field 'selectImage'");
    target.selectImage = (ImageView) view;
  }

  /**
   * After reset the holder no longer refers to any view of the row.
   */
  public static void reset(CardUseListAdapter.ViewHolder target) {
    target.num = null;
    target.ll = null;
    target.title = null;
    target.time = null;
    target.ruleImage = null;
    target.lingqu = null;
    target.re = null;
    target.ruleText = null;
    target.selectImage = null;
  }
}
