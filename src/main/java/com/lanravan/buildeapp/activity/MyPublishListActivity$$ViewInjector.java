/*
 * Binds each view field of MyPublishListActivity to its view in the inflated layout, and later
 * clears those fields. inject looks up each id through the Finder on the given source, casts the
 * view to the field's declared type and stores it on the target. reset sets the same fields back
 * to null so the activity no longer holds its views. inject can only succeed once the layout
 * holding all these ids is in place.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class MyPublishListActivity$$ViewInjector {
  /**
   * Every lookup is required: the Finder fails, quoting the field description, when an id is
   * absent, so the layout must contain all nineteen ids. Each cast follows the field's declared
   * type, so changing a view's class in the layout without also changing the field fails here.
   */
  public static void inject(final ButterKnife.Finder finder, MyPublishListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    // view and popWindow are declared as plain View, so they take the lookup result without a
    // cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.pop_window, "field 'popWindow'");
    target.popWindow = view;
    view = finder.findRequiredView(source, R.id.re_common, "field 'reCommon'");
    target.reCommon = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText'");
    target.bottomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_add_re, "field 'addressAddRe'");
    target.addressAddRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
  }

  /**
   * Nulls exactly the nineteen fields that inject sets, in the same order, so nothing in the
   * activity keeps a view after the reset.
   */
  public static void reset(MyPublishListActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.headViewRe = null;
    target.headView = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
    target.mRecyclerview = null;
    target.view = null;
    target.popWindow = null;
    target.reCommon = null;
    target.bottomText = null;
    target.addressAddRe = null;
    target.ll = null;
  }
}
