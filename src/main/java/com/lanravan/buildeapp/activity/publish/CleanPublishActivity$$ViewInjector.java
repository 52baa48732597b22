/*
 * Connects the views in CleanPublishActivity's layout to that activity's fields, and can clear
 * them again. inject finds each view by resource id in source through the finder, casts it to the
 * field's declared type and stores it. For re1, re3 and image it also attaches a click listener
 * that passes the clicked view to the activity's onViewClicked. reset sets the same fields back to
 * null, so inject has to run before anything reads them and reset after their last use.
 */
package com.lanravan.buildeapp.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class CleanPublishActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of these ids stops injection at that view.
   * The quoted text names the field, plus the method when one is bound, for the error the finder
   * reports.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.publish.CleanPublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (android.support.v7.widget.RecyclerView) view;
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
    // No cast is needed because the field is declared as plain View, so any widget with this id
    // fits.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (android.widget.TextView) view;
    // All three listeners call the same onViewClicked, which tells the two rows and the image
    // apart by the view's id.
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // The cast must match the widget type in the layout, or a ClassCastException is thrown during
    // inject.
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
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    target.addRe = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'");
    target.tellphone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (android.widget.EditText) view;
  }
  /**
   * Clears exactly the fields inject assigned, one for one; the click listeners stay attached to
   * the views themselves.
   */
  public static void reset(com.lanravan.buildeapp.activity.publish.CleanPublishActivity target) {
    target.mRecyclerview = null;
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
    target.image = null;
    target.address = null;
    target.addRe = null;
    target.tellphone = null;
    target.content = null;
  }
}
