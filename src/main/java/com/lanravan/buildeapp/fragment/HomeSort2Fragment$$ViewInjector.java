/*
 * Binds five view fields of HomeSort2Fragment to views looked up by id in a source object, and
 * clears them again. inject casts each view found through the Finder to its field's type. reset
 * sets the same five fields to null so the fragment stops holding them.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class HomeSort2Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSort2Fragment target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id cannot be found, rather than
    // returning null.
    view = finder.findRequiredView(source, R.id.recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields that inject assigns.
   */
  public static void reset(HomeSort2Fragment target) {
    target.homeRecyclerviw = null;
    target.ll = null;
    target.image = null;
    target.textNo = null;
    target.locatedRe = null;
  }
}
