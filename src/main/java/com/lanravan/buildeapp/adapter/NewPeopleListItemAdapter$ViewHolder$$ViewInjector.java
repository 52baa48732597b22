/*
 * Binds the nine views of a NewPeopleListItemAdapter row to the fields of its ViewHolder, and can
 * clear them again. inject is reached through the ButterKnife.inject call in the holder's
 * constructor, and reset nulls the same fields.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

    public class NewPeopleListItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView, which fails when the row has no view with
   * that id; the quoted string names the field in that error. The cast that follows fails if the
   * layout uses another widget type, e.g. zhiding_image must be a TextView and head_image a
   * SimpleDraweeView.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.NewPeopleListItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.holder_ll, "field 'holderLl'");
    target.holderLl = (LinearLayout) view;
  }

  /**
   * Sets every field bound by inject back to null, in the same order, so the holder no longer
   * refers to the row's views.
   */
  public static void reset(com.lanravan.buildeapp.adapter.NewPeopleListItemAdapter.ViewHolder target) {
    target.recyclerview = null;
    target.headImage = null;
    target.name = null;
    target.zhidingImage = null;
    target.title = null;
    target.time = null;
    target.address = null;
    target.des = null;
    target.holderLl = null;
  }
}
