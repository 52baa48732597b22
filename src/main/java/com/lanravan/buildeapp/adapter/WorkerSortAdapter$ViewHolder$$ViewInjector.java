/*
 * Looks up the back_ll and ll layouts and the text1 label by id and casts them onto a
 * WorkerSortAdapter.ViewHolder; reset nulls all three.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class WorkerSortAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WorkerSortAdapter.ViewHolder target, Object source)
      {
    View view;
    // A missing id fails here, naming the quoted field, before any cast runs.
    view = finder.findRequiredView(source, R.id.back_ll, "field 'back_ll'");
    target.back_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(WorkerSortAdapter.ViewHolder target) {
    target.back_ll = null;
    target.text1 = null;
    target.ll = null;
  }
}
