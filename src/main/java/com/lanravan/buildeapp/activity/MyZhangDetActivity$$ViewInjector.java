/*
 * Binds the views of MyZhangDetActivity's layout into the activity's fields, and clears those
 * fields again. inject looks up each id through the finder on source and casts the result to the
 * field's declared type. reset sets the same sixteen fields to null so the activity stops holding
 * its views. inject must run after the layout is in place and before any of these fields is read,
 * because until then every field is null.
 */
package com.lanravan.buildeapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MyZhangDetActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is not found in source, and the quoted text names the field
   * in that error. A layout that drops one of these ids therefore fails here at bind time, not
   * later with a null access. A view whose type differs from the field's type makes the cast throw
   * a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final MyZhangDetActivity target, Object source) {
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
    // Field 'view' takes the result without a cast because it is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.money1, "field 'money1'");
    target.money1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_ordernum, "field 'reOrdernum'");
    target.reOrdernum = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject set, in the same order. inject attached no listeners, so
   * clearing fields is all there is to undo.
   */
  public static void reset(MyZhangDetActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.recyclerview = null;
    target.name = null;
    target.money = null;
    target.name1 = null;
    target.money1 = null;
    target.reOrdernum = null;
  }
}
