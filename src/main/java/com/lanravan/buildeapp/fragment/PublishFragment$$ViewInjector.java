/*
 * Binds the six view fields of PublishFragment to views looked up by id in a root view, and clears
 * them again. inject must run before any of those fields is used; reset sets them back to null, so
 * callbacks that test a field for null skip views that are gone.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class PublishFragment$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id under source. The quoted field name only goes into
   * the error that ButterKnife raises when the id is missing, so a layout lacking any of these ids
   * fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final PublishFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  /**
   * Sets every field that inject filled back to null, so the fragment holds no reference to a view
   * hierarchy that has been torn down.
   */
  public static void reset(PublishFragment target) {
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
    target.homeRecyclerviw = null;
    target.headView = null;
    target.ll = null;
  }
}
