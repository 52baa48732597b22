/*
 * Binds the widgets of the FindWorksActivity layout to that activity's fields and clears them
 * again. inject looks each id up in source through the Finder, casts the found view to the field's
 * type and assigns it, and reset sets the same thirty fields to null. Both lists have to match the
 * activity's @InjectView fields one for one, since a field left out of inject stays null and one
 * left out of reset keeps its widget.
 */
package com.lanravan.buildeapp.activity;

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

/**
 * Has no state of its own; both methods are static and touch only the target they are given.
 */
public class FindWorksActivity$$ViewInjector {
  /**
   * findRequiredView throws when source has no view with the id, and the quoted field description
   * goes into its message, so one missing id stops injection at that point and the fields after it
   * stay unset. Each cast assumes the layout declares that widget type; for example, a TextView id
   * that holds an ImageView throws ClassCastException at its assignment.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.FindWorksActivity target, Object source) {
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
    // The field is a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // Casts inline instead of going through view, with the same result as the other steps.
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
    target.mMineHeadRv = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.sort = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_start, "field 'timeStart'");
    target.timeStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.mianji, "field 'mianji'");
    target.mianji = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    // StretBackScrollView is a custom class, so the layout must use that class for this id or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.stretbackscrollview = (StretBackScrollView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
    target.bootomRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
    target.bootomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
    target.llImages = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_chat, "field 'textChat'");
    target.textChat = (TextView) view;
  }

  /**
   * Drops every reference inject set, including the plain view field; after this, any code that
   * reads these fields gets null.
   */
  public static void reset(FindWorksActivity target) {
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
    target.mMineHeadImg = null;
    target.name = null;
    target.mMineHeadRv = null;
    target.type = null;
    target.time = null;
    target.sort = null;
    target.timeStart = null;
    target.num = null;
    target.mianji = null;
    target.price = null;
    target.address = null;
    target.des = null;
    target.recyclerview = null;
    target.stretbackscrollview = null;
    target.zhidingImage = null;
    target.bootomRe = null;
    target.bootomText = null;
    target.ll = null;
    target.llImages = null;
    target.textChat = null;
  }
}
