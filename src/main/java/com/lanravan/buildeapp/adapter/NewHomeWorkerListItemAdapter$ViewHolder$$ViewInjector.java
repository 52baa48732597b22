/*
 * Binds and unbinds the nine views of a NewHomeWorkerListItemAdapter.ViewHolder. inject finds the
 * head image, top badge, title, sex-and-age, content, ll container, status label, address and
 * distance views by id, then casts each into its field. reset nulls all nine. zhidingImage, text1
 * and instance are cast to TextView, mMineHeadImg to a Fresco SimpleDraweeView and ll to
 * LinearLayout. The layout must match those types, or the casts throw.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class NewHomeWorkerListItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewHomeWorkerListItemAdapter.ViewHolder target, Object source) {
    View view;
    // Each findRequiredView call throws with the quoted description when the id is absent. The
    // layout must therefore contain all nine ids, even those the adapter never writes to.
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
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.instance, "field 'instance'");
    target.instance = (TextView) view;
  }

  public static void reset(NewHomeWorkerListItemAdapter.ViewHolder target) {
    target.mMineHeadImg = null;
    target.zhidingImage = null;
    target.title = null;
    target.sexAndAge = null;
    target.content = null;
    target.ll = null;
    target.text1 = null;
    target.address = null;
    target.instance = null;
  }
}
