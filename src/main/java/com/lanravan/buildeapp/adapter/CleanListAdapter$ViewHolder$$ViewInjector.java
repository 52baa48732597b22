/*
 * Binds the seven views of a CleanListAdapter row holder by id and clears them again. inject looks
 * up each id in source through the finder and casts the view into the matching holder field. reset
 * nulls the same seven fields so the holder no longer refers to the views.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class CleanListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CleanListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView raises an error quoting the field name when the id is absent from the row
    // layout, so every id here must exist there; a view of another type fails at the cast instead.
    view = finder.findRequiredView(source, R.id.mHomeImg, "field 'mHomeImg'");
    target.mHomeImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.zan_num, "field 'zanNum'");
    target.zanNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phoneImage'");
    target.phoneImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (ImageView) view;
  }

  public static void reset(CleanListAdapter.ViewHolder target) {
    target.mHomeImg = null;
    target.name = null;
    target.content = null;
    target.zanNum = null;
    target.phoneImage = null;
    target.des = null;
    target.zhidingImage = null;
  }
}
