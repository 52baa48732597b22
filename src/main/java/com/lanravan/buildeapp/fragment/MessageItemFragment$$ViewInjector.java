/*
 * Finds the four widgets of MessageItemFragment in a view source by resource id and stores each,
 * cast to its field's type, in the fragment's fields. reset sets those same fields back to null,
 * so the fragment keeps no widget references once its view is torn down.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MessageItemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.MessageItemFragment target, Object source) {
    View view;
    // The description string names the field, so a layout missing this id is reported against
    // mRecyclerview rather than failing later on a null field.
    view = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (com.lanravan.buildeapp.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.text_no, "field 'textNo'");
    target.textNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.lanravan.buildeapp.fragment.MessageItemFragment target) {
    target.mRecyclerview = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
  }
}
