/*
 * Looks up each view that GetShopSuccessActivity binds with @InjectView and stores it in the
 * matching field, then clears those fields again in reset. inject and reset cover the same eleven
 * fields, so a field added to one must also be added to the other.
 */
package com.lanravan.buildeapp.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class GetShopSuccessActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent from source; the
   * quoted field name only labels that failure. Each cast must match the widget type used for that
   * id in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.order.GetShopSuccessActivity target, Object source) {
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
    // This field is a plain View, so no cast is made.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
    target.pingjia = (TextView) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  public static void reset(com.lanravan.buildeapp.activity.order.GetShopSuccessActivity target) {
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
    target.pingjia = null;
  }
}
