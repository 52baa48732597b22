/*
 * Copies the views that PublishItemAdapter.ViewHolder1 declares with @InjectView out of an
 * inflated row into the holder's fields, and clears them again. inject looks up each id through
 * the ButterKnife Finder, which raises an error naming the field when the id is missing, then
 * casts the found view to the field's type. reset sets the same fields back to null. Each id,
 * description string and cast here must agree with the field declarations in ViewHolder1.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishItemAdapter$ViewHolder1$$ViewInjector {
  /**
   * Called from ButterKnife.inject in the holder constructor, with the row view as source. All
   * fourteen lookups are required, so publish_item1 must contain every id. A view of another class
   * under one of these ids fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final PublishItemAdapter.ViewHolder1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_over, "field 'timeOver'");
    target.timeOver = (TextView) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.holder_ll, "field 'holderLl'");
    target.holderLl = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the holder stops referencing the row's views.
   */
  public static void reset(PublishItemAdapter.ViewHolder1 target) {
    target.headImage = null;
    target.name = null;
    target.zhidingImage = null;
    target.title = null;
    target.price = null;
    target.des = null;
    target.recyclerview = null;
    target.address = null;
    target.timeOver = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.holderLl = null;
  }
}
