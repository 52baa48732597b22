/*
 * Fills and clears the ten view fields of PublishItemAdapter.ViewHolder3. inject takes each id
 * from the row through the ButterKnife Finder, which raises an error naming the field when it is
 * missing, and casts the view to the field's type. reset sets the fields back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishItemAdapter$ViewHolder3$$ViewInjector {
  /**
   * Source is the row inflated from publish_item5, which must contain all ten ids. A view of the
   * wrong class under any of these ids fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final PublishItemAdapter.ViewHolder3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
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
   * Releases every view reference that inject stored, leaving each field null.
   */
  public static void reset(PublishItemAdapter.ViewHolder3 target) {
    target.mMineHeadImg = null;
    target.name = null;
    target.address = null;
    target.price = null;
    target.time = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.holderLl = null;
  }
}
