/*
 * Binds and clears the two fields of SureShopListAdapter.ViewHolder, the image view and the count
 * text. findRequiredView throws when the row lacks either id, with the quoted field name in the
 * message, and reset sets both fields to null so the holder lets go of the views.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class SureShopListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.adapter.SureShopListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
    target.unread_msg_number = (TextView) view;
  }

  public static void reset(com.lanravan.buildeapp.adapter.SureShopListAdapter.ViewHolder target) {
    target.simpleDraweeView = null;
    target.unread_msg_number = null;
  }
}
