/*
 * Binds five views of a PublishShopFragment from its inflated layout into the fragment's
 * package-visible fields and clears the same fields again; ButterKnife.inject and
 * ButterKnife.reset dispatch to these two static methods.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class PublishShopFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.lanravan.buildeapp.fragment.PublishShopFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so every id below
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (com.lanravan.buildeapp.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.mHomeRecylerView, "field 'mHomeRecylerView1'");
    target.mHomeRecylerView1 = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ping_text, "field 'pingText'");
    target.pingText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ping_ll, "field 'pingLl'");
    target.pingLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (android.widget.LinearLayout) view;
  }

  /**
   * The fragment's null checks on mRecyclerview and pingLl in late callbacks guard against these
   * cleared references.
   */
  public static void reset(com.lanravan.buildeapp.fragment.PublishShopFragment target) {
    target.mRecyclerview = null;
    target.mHomeRecylerView1 = null;
    target.pingText = null;
    target.pingLl = null;
    target.ll = null;
  }
}
