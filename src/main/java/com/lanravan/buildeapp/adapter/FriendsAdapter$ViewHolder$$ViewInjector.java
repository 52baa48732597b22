/*
 * Binds the four views of a FriendsAdapter holder, headImage, phone, time and re, by id through
 * the finder, and reset nulls the same four fields.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class FriendsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendsAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup must succeed: findRequiredView raises an error quoting the field name when the
    // id is missing from the row layout, and a view of another type fails at the cast.
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (LinearLayout) view;
  }

  public static void reset(FriendsAdapter.ViewHolder target) {
    target.headImage = null;
    target.phone = null;
    target.time = null;
    target.re = null;
  }
}
