/*
 * Binds the four views of SuggestBackActivity. It also wires the clicks of back_img and updata to
 * the activity's onViewClicked, which tells them apart by view id. The target parameter is final
 * so the anonymous listeners can call it.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class SuggestBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.SuggestBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = (LinearLayout) view;
    // The clicked view is forwarded unchanged, so onViewClicked can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two text fields get no listener. They are read only when submit is clicked.
    view = finder.findRequiredView(source, R.id.suggestEt, "field 'suggestEt'");
    target.suggestEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = (EditText) view;
  }

  /**
   * Nulls the four fields. The click listeners set by inject remain attached to the views
   * themselves.
   */
  public static void reset(com.lanravan.buildeapp.activity.SuggestBackActivity target) {
    target.backImg = null;
    target.updata = null;
    target.suggestEt = null;
    target.mobile = null;
  }
}
