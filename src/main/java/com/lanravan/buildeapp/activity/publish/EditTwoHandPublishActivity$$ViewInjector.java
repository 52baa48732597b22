/*
 * Binds the publish screen's views to the activity's fields and detaches them again. inject looks
 * up each view by resource id through the finder, casts it to the field's declared type and stores
 * it on the target. For re3 and image it also installs a click listener that forwards to
 * target.onViewClicked. reset nulls every field that inject set, so it belongs after inject, once
 * the views are no longer needed.
 */
package com.lanravan.buildeapp.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class EditTwoHandPublishActivity$$ViewInjector {
  /**
   * source is the object the views are searched in, such as the activity itself; each lookup sets
   * only its own field, so the order of the lookups does not change the result.
   */
  public static void inject(ButterKnife.Finder finder, final EditTwoHandPublishActivity target, Object source) {
    View view;
    // The description string names the field so that a failed required lookup can report which
    // binding was missing.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    target.headViewRe = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.re1, "field 're1'");
    target.re1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (android.widget.TextView) view;
    // The description names both the field and the method because this view carries a click
    // binding as well as a field.
    view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = (android.widget.RelativeLayout) view;
    // The listener captures the final target, so clicks on re3 and image both reach the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tellphone = (android.widget.EditText) finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = (com.facebook.drawee.view.SimpleDraweeView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.addRe = (android.widget.TextView) finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (android.support.v7.widget.RecyclerView) view;
  }

  /**
   * After this runs every bound field is null until inject runs again, so the activity no longer
   * holds the views through its fields.
   */
  public static void reset(EditTwoHandPublishActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.phone = null;
    target.text1 = null;
    target.re1 = null;
    target.text3 = null;
    target.re3 = null;
    target.tellphone = null;
    target.content = null;
    target.image = null;
    target.addRe = null;
    target.mRecyclerview = null;
  }
}
