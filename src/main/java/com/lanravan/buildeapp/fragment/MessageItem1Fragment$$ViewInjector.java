/*
 * Binds MessageItem1Fragment's list, empty-state image, empty-state text and empty-state container
 * by id, and nulls the same four fields in reset. No click handlers are wired here; the fragment
 * attaches its own in setViews.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class MessageItem1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.MessageItem1Fragment target, Object source) {
    View view;
    // Each lookup fails if its id is absent from source, so the layout must contain all four
    // views.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
  }

  public static void reset(com.lanravan.buildeapp.fragment.MessageItem1Fragment target) {
    target.mRecyclerview = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
  }
}
