/*
 * Binds the four view fields of MyMessageItemFragment to views looked up by id in a source, and
 * clears them again. inject fetches each view with findRequiredView, which takes a field
 * description to name in its error when the view is absent, then casts it to the field's type.
 * reset nulls the same four fields so the fragment keeps no views once its view is torn down.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class MyMessageItemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageItemFragment target, Object source) {
    View view;
    // If this id resolves to a view of another class, the cast on the next line throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
  }

  public static void reset(MyMessageItemFragment target) {
    target.mRecyclerview = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
  }
}
