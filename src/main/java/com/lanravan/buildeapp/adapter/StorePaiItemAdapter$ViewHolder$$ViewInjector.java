/*
 * Binds the six view fields of StorePaiItemAdapter.ViewHolder to views found by id in a row, and
 * clears them again. inject is reached through ButterKnife.inject in the holder constructor. Each
 * findRequiredView throws if its id is missing and names the field in the message. reset nulls
 * every field so the holder no longer references the views.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class StorePaiItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.StorePaiItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phoneImage'");
    target.phoneImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomeImg, "field 'mHomeImg'");
    target.mHomeImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.zan_num, "field 'zanNum'");
    target.zanNum = (TextView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.StorePaiItemAdapter.ViewHolder target) {
    target.phoneImage = null;
    target.num = null;
    target.mHomeImg = null;
    target.name = null;
    target.content = null;
    target.zanNum = null;
  }
}
