/*
 * Binds a MessageShopListAdapter row holder. inject looks up the image view and the count TextView
 * by id in source and stores them in the holder, and reset sets both fields to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class MessageShopListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageShopListAdapter.ViewHolder target, Object source) {
    View view;
    // The view with id image goes into the field simpleDraweeView, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
    target.unread_msg_number = (TextView) view;
  }

  public static void reset(MessageShopListAdapter.ViewHolder target) {
    target.simpleDraweeView = null;
    target.unread_msg_number = null;
  }
}
