/*
 * Binds the views of TwoShopDetActivity's layout to its fields by resource id, and clears them
 * again. inject looks up each view in the source, casts it to the field's type and stores it on
 * the target; reset sets every one of those fields back to null.
 */
package com.lanravan.buildeapp.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.StretBackScrollView;

public class TwoShopDetActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * has no view in the source. So every one of these ids must exist in the layout passed in. Each
   * cast must also match the widget type there, or a ClassCastException is thrown. Lookups run in
   * the field order of the activity, and the local view variable is reused for each one.
   */
  public static void inject(ButterKnife.Finder finder, final TwoShopDetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mHomeBanner, "field 'mHomeBanner'");
    target.mHomeBanner = (XBanner) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.sort = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_start, "field 'timeStart'");
    target.timeStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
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
    // The field is declared as a plain View, so no cast is needed and any widget type with this id
    // is accepted.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
    target.bootomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
    target.bootomRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_shopimage, "field 'textShopimage'");
    target.textShopimage = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets. After this call, any code that still touches them
   * on the target gets a NullPointerException, so only call it once those views are no longer
   * used.
   */
  public static void reset(TwoShopDetActivity target) {
    target.mHomeBanner = null;
    target.title = null;
    target.zhidingImage = null;
    target.price = null;
    target.sort = null;
    target.timeStart = null;
    target.des = null;
    target.mRecyclerview = null;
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
    target.textShopimage = null;
  }
}
