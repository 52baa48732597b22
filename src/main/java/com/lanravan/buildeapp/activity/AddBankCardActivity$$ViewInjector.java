/*
 * Binds the views of AddBankCardActivity to its fields and wires two click handlers, in the
 * ButterKnife injector form. inject looks up each ID through the given Finder, casts the view to
 * the field's declared type and stores it on target. reset clears the same fields again. The
 * Finder decides where the lookup happens, so the same code works against whatever source object
 * it is handed.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class AddBankCardActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description if the ID is missing from source,
   * so a layout lacking any of these IDs stops injection at that field. A cast also throws if a
   * view's class does not match the field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.AddBankCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // This field is typed as plain View, so no cast is applied.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.bank_num, "field 'bankNum'");
    target.bankNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_ll, "field 'selectLl' and method 'onViewClicked'");
    target.selectLl = (LinearLayout) view;
    // Both the select row and the delete text share the single onViewClicked handler, which tells
    // them apart by view ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(com.lanravan.buildeapp.activity.AddBankCardActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.name = null;
    target.bankNum = null;
    target.bankName = null;
    target.selectLl = null;
    target.delect = null;
  }
}
