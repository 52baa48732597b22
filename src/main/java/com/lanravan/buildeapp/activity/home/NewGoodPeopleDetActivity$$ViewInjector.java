/*
 * Binds the views of the NewGoodPeopleDetActivity layout to that activity's fields, and later lets
 * go of them. inject looks up each view by its resource ID in the given source through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. reset sets the
 * same fields back to null. Both methods cover the same twenty-one fields, so a field added to one
 * needs the matching line in the other.
 */
package com.lanravan.buildeapp.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.StretBackScrollView;

public class NewGoodPeopleDetActivity$$ViewInjector {
  /**
   * findRequiredView throws when an ID is absent from source, and the quoted string names the
   * field in that error. A view whose class does not match the field's type fails at the cast with
   * ClassCastException instead. The lookups are independent of each other, and the local view only
   * carries one result at a time.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_start, "field 'timeStart'");
    target.timeStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.example_ll, "field 'exampleLl'");
    target.exampleLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.stretbackscrollview = (StretBackScrollView) view;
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
    // The view field is declared as a plain View, so this assignment needs no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
    target.bootomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
    target.bootomRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
  }

  /**
   * Clears every field that inject filled, so the activity stops holding references to the views.
   * Until inject runs again, any code that touches these fields gets null.
   */
  public static void reset(com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity target) {
    target.mMineHeadImg = null;
    target.title = null;
    target.timeStart = null;
    target.des = null;
    target.mRecyclerview = null;
    target.exampleLl = null;
    target.stretbackscrollview = null;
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
    target.bootomText = null;
    target.bootomRe = null;
    target.ll = null;
    target.time = null;
  }
}
