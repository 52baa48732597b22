/*
 * Binds the avatar, title, content and clickable header layout of a NewPublishAdapter row to its
 * ViewHolder, and nulls them again in reset.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

    public class NewPublishAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is absent from the row, and the
   * cast fails when, for example, mHomeHeadLL is not a LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.NewPublishAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomeHeadLL, "field 'mHomeHeadLL'");
    target.mHomeHeadLL = (LinearLayout) view;
  }

  /**
   * Clears the same four fields inject set.
   */
  public static void reset(com.lanravan.buildeapp.adapter.NewPublishAdapter.ViewHolder target) {
    target.headImage = null;
    target.headTitle = null;
    target.content = null;
    target.mHomeHeadLL = null;
  }
}
