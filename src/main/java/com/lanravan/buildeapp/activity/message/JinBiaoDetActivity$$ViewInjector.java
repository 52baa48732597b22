/*
 * Binds the detail screen's header views and ten text views into a JinBiaoDetActivity, and clears
 * them again. inject looks up each view by its resource id through ButterKnife's Finder and writes
 * it into the matching package-visible field, casting it to that field's declared type. reset sets
 * the same twenty fields back to null, so this pair must stay in step with the fields declared on
 * the activity.
 */
package com.lanravan.buildeapp.activity.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class JinBiaoDetActivity$$ViewInjector
{
  /**
   * findRequiredView fails instead of returning null when an id is absent from the searched
   * layout, and the quoted field name appears in that failure message, so every id listed here
   * must exist in the activity's layout.
   */
  public static void inject(ButterKnife.Finder finder, final JinBiaoDetActivity target, Object source)
  {
    target.backImg = ((ImageView)finder.findRequiredView(source, R.id.back_img, "field 'backImg'"));
    target.backTv = ((TextView)finder.findRequiredView(source, R.id.back_tv, "field 'backTv'"));
    target.lyBack = ((LinearLayout)finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'"));
    target.titleTv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"));
    target.nextTv = ((TextView)finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'"));
    target.nextImg = ((ImageView)finder.findRequiredView(source, R.id.next_img, "field 'nextImg'"));
    target.searhNextImg = ((ImageView)finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'"));
    // There is no cast here because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = ((RelativeLayout)finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'"));
    target.headView = ((LinearLayout)finder.findRequiredView(source, R.id.head_view, "field 'headView'"));
    target.text1 = ((TextView)finder.findRequiredView(source, R.id.text1, "field 'text1'"));
    target.text2 = ((TextView)finder.findRequiredView(source, R.id.text2, "field 'text2'"));
    target.text3 = ((TextView)finder.findRequiredView(source, R.id.text3, "field 'text3'"));
    target.text4 = ((TextView)finder.findRequiredView(source, R.id.text4, "field 'text4'"));
    target.text5 = ((TextView)finder.findRequiredView(source, R.id.text5, "field 'text5'"));
    target.text6 = ((TextView)finder.findRequiredView(source, R.id.text6, "field 'text6'"));
    target.text7 = ((TextView)finder.findRequiredView(source, R.id.text7, "field 'text7'"));
    target.text8 = ((TextView)finder.findRequiredView(source, R.id.text8, "field 'text8'"));
    target.text9 = ((TextView)finder.findRequiredView(source, R.id.text9, "field 'text9'"));
    target.text10 = ((TextView)finder.findRequiredView(source, R.id.text10, "field 'text10'"));
  }

  /**
   * Drops every reference taken by inject so the target no longer holds the views; calling inject
   * again restores them.
   */
  public static void reset(JinBiaoDetActivity target)
  {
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
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
  }
}
