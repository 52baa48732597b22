/*
 * Binds and unbinds the seven views of a NewCleanListAdapter.ViewHolder. inject looks up the
 * image, title, top badge, phone icon, description, address and distance views by id and casts
 * each into its field. reset sets all seven back to null. The field zhidingImage is cast to
 * TextView, so the layout must hold a TextView under zhiding_image. phoneImage must be an
 * ImageView, and mHomeImg must be a Fresco SimpleDraweeView.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class NewCleanListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewCleanListAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup throws with the quoted field description when its id is missing from the source
    // view.
    view = finder.findRequiredView(source, R.id.mHomeImg, "field 'mHomeImg'");
    target.mHomeImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phoneImage'");
    target.phoneImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) view;
  }

  public static void reset(NewCleanListAdapter.ViewHolder target) {
    target.mHomeImg = null;
    target.title = null;
    target.zhidingImage = null;
    target.phoneImage = null;
    target.des = null;
    target.address = null;
    target.distance = null;
  }
}
