/*
 * Copies the fourteen @InjectView views of PublishItemAdapter.ViewHolder2 out of an inflated row
 * into its fields, and clears them again. inject finds each id through the ButterKnife Finder,
 * which raises an error naming the field if the id is absent, and casts the result to the field's
 * type. reset returns the same fields to null. Ids, description strings and casts must stay in
 * step with ViewHolder2's declarations.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishItemAdapter$ViewHolder2$$ViewInjector {
  /**
   * Source is the row inflated from publish_item2. That layout must hold every id here, or the
   * lookup fails; this includes text5, which only this holder binds.
   */
  public static void inject(ButterKnife.Finder finder, final PublishItemAdapter.ViewHolder2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.sexAndAge, "field 'sexAndAge'");
    target.sexAndAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_over, "field 'timeOver'");
    target.timeOver = (TextView) view;
    view = finder.findRequiredView(source, R.id.holder_ll, "field 'holderLl'");
    target.holderLl = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject assigned, releasing the holder's references to the row.
   */
  public static void reset(PublishItemAdapter.ViewHolder2 target) {
    target.mMineHeadImg = null;
    target.zhidingImage = null;
    target.title = null;
    target.sexAndAge = null;
    target.content = null;
    target.ll = null;
    target.address = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text5 = null;
    target.text4 = null;
    target.timeOver = null;
    target.holderLl = null;
  }
}
