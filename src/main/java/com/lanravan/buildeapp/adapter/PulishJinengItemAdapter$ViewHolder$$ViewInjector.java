/*
 * Binds the RecyclerView with id recyclerview to PulishJinengItemAdapter.ViewHolder.mRecyclerview,
 * and reset nulls it. findRequiredView fails if that id is absent.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class PulishJinengItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PulishJinengItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(PulishJinengItemAdapter.ViewHolder target) {
    target.mRecyclerview = null;
  }
}
