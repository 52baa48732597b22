/*
 * Binds the recyclerview and address views of a CleanWorkerImageAdapter holder by id, and reset
 * nulls both fields. A missing id makes findRequiredView fail with an error naming the quoted
 * field, and a view of another type fails at the cast.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CleanWorkerImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CleanWorkerImageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
  }

  public static void reset(CleanWorkerImageAdapter.ViewHolder target) {
    target.recyclerview = null;
    target.address = null;
  }
}
