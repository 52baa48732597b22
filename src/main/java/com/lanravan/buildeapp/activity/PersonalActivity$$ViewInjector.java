/*
 * Binds the views of PersonalActivity from a source to its fields, and later clears them. inject
 * looks up each view by id with the finder, casts it to the field's declared type and stores it.
 * It also attaches a click listener to mNameRv that forwards to target.onViewClicked. reset nulls
 * the same sixteen fields, and it must run after inject for those fields to be cleared.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class PersonalActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is absent from source. The quoted description
   * names the field, and the method for mNameRv, so the failure points to the binding that broke.
   * A failure stops inject partway, leaving the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
    target.head_image = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.mNickName, "field 'mNickName'");
    target.mNickName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.mNameRv, "field 'mNameRv' and method 'onViewClicked'");
    target.mNameRv = (android.widget.RelativeLayout) view;
    // This is the only listener set here. A click on the mNameRv row passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) { 
          target.onViewClicked(p0);
        }
      });
    // The result is cast and assigned directly, without going through the shared view variable;
    // the effect is the same as the other bindings.
    target.backImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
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
    // The field is typed as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sex_re, "field 'sexRe'");
    target.sexRe = (android.widget.RelativeLayout) view;
  }

  /**
   * Nulls exactly the fields that inject assigned. The click listener set on mNameRv stays
   * attached to that view.
   */
  public static void reset(PersonalActivity target) {
    target.head_image = null;
    target.mNickName = null;
    target.mNameRv = null;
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
    target.sexText = null;
    target.phone = null;
    target.sexRe = null;
  }
}
