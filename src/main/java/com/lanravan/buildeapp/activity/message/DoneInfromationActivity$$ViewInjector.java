/*
 * Connects each of the 16 view fields of DoneInfromationActivity to the view with the matching
 * resource id in source, and sends clicks on jiao to the activity's onViewClicked.
 * ButterKnife.inject(this) in the activity's onCreate reaches inject, which must finish before any
 * field is read. reset nulls the same 16 fields.
 */
package com.lanravan.buildeapp.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class DoneInfromationActivity$$ViewInjector {
  /**
   * target is final so the click listener below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final DoneInfromationActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source and names the field in its
    // message. A widget of another type makes the following cast throw ClassCastException.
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
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.isSelect_image, "field 'isSelectImage'");
    target.isSelectImage = (ImageView) view;
    // jiao is the only view here with a listener, and the listener forwards the clicked view so
    // onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.jiao, "field 'jiao' and method 'onViewClicked'");
    target.jiao = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.getMoney, "field 'getMoney'");
    target.getMoney = (TextView) view;
  }

  /**
   * Nulls every field set by inject; the listener on jiao is not removed.
   */
  public static void reset(DoneInfromationActivity target) {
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
    target.name = null;
    target.phone = null;
    target.price = null;
    target.isSelectImage = null;
    target.jiao = null;
    target.getMoney = null;
  }
}
