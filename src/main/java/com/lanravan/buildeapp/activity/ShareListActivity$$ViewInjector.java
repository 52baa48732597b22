/*
 * Binds the share screen's views to the activity's fields by id, and routes clicks on the share
 * image to the activity's onViewClicked. inject must run before any of those fields are read;
 * reset clears the same twelve fields.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;

public class ShareListActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id inside source and fails with the quoted field
   * description if the view is absent. Each result is cast to the field's declared type, so a
   * layout whose view under that id has another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ShareListActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The lookup is cast and assigned in one step, skipping the shared local; the effect is the
    // same as the other pairs.
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xbanner, "field 'xbanner'");
    target.xbanner = (XBanner) view;
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = (ImageView) view;
    // The listener forwards the clicked view itself, so onViewClicked can tell the source apart by
    // its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity no longer holds its views. The click
   * listener stays attached to the view itself.
   */
  public static void reset(ShareListActivity target) {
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
    target.xbanner = null;
    target.shareImage = null;
  }
}
