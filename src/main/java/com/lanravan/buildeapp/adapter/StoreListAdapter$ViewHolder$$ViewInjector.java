/*
 * Binds the six view fields of StoreListAdapter.ViewHolder to views found by id in an inflated
 * row, and clears them again. inject runs through ButterKnife.inject from the holder's
 * constructor, and reset sets every field back to null so the holder drops its view references.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class StoreListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.StoreListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and uses the quoted field
    // description in its message, so a layout missing any of these ids fails as soon as the holder
    // is created.
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = (TextView) view;
    view = finder.findRequiredView(source, R.id.instance, "field 'instance'");
    target.instance = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.StoreListAdapter.ViewHolder target) {
    target.headImage = null;
    target.title = null;
    target.content = null;
    target.zan = null;
    target.instance = null;
    target.des = null;
  }
}
