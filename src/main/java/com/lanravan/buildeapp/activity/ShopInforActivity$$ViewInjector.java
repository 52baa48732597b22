/*
 * Connects ShopInforActivity's layout views to its fields by resource id and sends clicks on four
 * of them to its onViewClicked method. inject has to run once the layout holding these ids is in
 * place. findRequiredView throws when an id is absent, and the description string passed with each
 * lookup names the field or method for that error. reset later clears the same fields so the
 * activity stops holding the views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.StretBackScrollView;
import com.youth.banner.Banner;

/**
 * Static helper with no state of its own: all results are written straight into the target
 * activity's package-visible fields.
 */
public class ShopInforActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it. Each cast assumes the
   * layout's view at that id has the field's type; a mismatch throws ClassCastException at bind
   * time.
   */
  public static void inject(ButterKnife.Finder finder, final ShopInforActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.guige, "field 'guige'");
    target.guige = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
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
    view = finder.findRequiredView(source, R.id.home_title_image, "field 'homeTitleImage'");
    target.homeTitleImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    // The minus, count, plus and cart views each get a listener that passes the clicked view
    // through, so the single onViewClicked method tells them apart by view id.
    view = finder.findRequiredView(source, R.id.mDelImg, "field 'mDelImg' and method 'onViewClicked'");
    target.mDelImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mCountTv, "field 'mCountTv' and method 'onViewClicked'");
    target.mCountTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mAddImg, "field 'mAddImg' and method 'onViewClicked'");
    target.mAddImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mShopCountLL, "field 'mShopCountLL'");
    target.mShopCountLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pingpai, "field 'pingpai'");
    target.pingpai = (TextView) view;
    view = finder.findRequiredView(source, R.id.color, "field 'color'");
    target.color = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_ll, "field 'carLl' and method 'onViewClicked'");
    target.carLl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls exactly the 21 fields that inject assigns. It leaves the click listeners on the views,
   * which still point at target.
   */
  public static void reset(ShopInforActivity target) {
    target.banner = null;
    target.title = null;
    target.price = null;
    target.guige = null;
    target.webview = null;
    target.stretbackscrollview = null;
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.homeTitleImage = null;
    target.headView = null;
    target.mDelImg = null;
    target.mCountTv = null;
    target.mAddImg = null;
    target.mShopCountLL = null;
    target.ll = null;
    target.pingpai = null;
    target.color = null;
    target.carLl = null;
  }
}
