/*
 * Binds the views of an AddShopActivity to its fields, wires two click handlers, and clears the
 * fields again. inject looks up each view id in source through the ButterKnife finder, casts it to
 * the field's type and stores it on target. The shop image and the delete text both send clicks to
 * target.onViewClicked, which tells them apart by view id. reset sets the same fields back to null
 * but leaves the click listeners on the views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class AddShopActivity$$ViewInjector {

  public static void inject(
      final ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.AddShopActivity target,
      final Object source) {

    // Each findRequiredView call expects the id to exist in source; the description string names
    // the field or method in the error raised when it is missing.
    View v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) v;

    // The view is stored as a plain View with no cast, so any widget type under this id is
    // accepted.
    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.view, "field 'view'");
    target.view = v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.addressName, "field 'addressName'");
    target.addressName = (EditText) v;

    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.price, "field 'price'");
    target.price = (EditText) v;

    // This one lookup fills shopImage and also attaches the click listener, which is why the
    // description names both.
    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.shopImage, "field 'shopImage' and method 'onViewClicked'");
    target.shopImage = (SimpleDraweeView) v;
    // The listener passes the clicked view through unchanged, so onViewClicked can switch on its
    // id.
    v.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {

                target.onViewClicked(p0);
              
        }
      });

    // delect_text has only a click binding and no field, so reset has nothing to clear for it.
    v = finder.findRequiredView(source, com.lanravan.buildeapp.R.id.delect_text, "method 'onViewClicked'");
    v.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {

                target.onViewClicked(p0);
              
        }
      });
  }

  /**
   * Simply sets all injected/found/bound views and listeners to {@code null}
   *
   * @param target where sets of injected/found/bound views and listeners are set to {@code null}
   */
  public static void reset(final com.lanravan.buildeapp.activity.AddShopActivity target) {
    // Only the fields are cleared here; the listeners attached in inject stay on their views.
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
    target.addressName = null;
    target.price = null;
    target.shopImage = null;
  }

}
