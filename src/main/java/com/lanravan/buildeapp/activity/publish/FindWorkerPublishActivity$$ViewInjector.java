/*
 * Binds every view that FindWorkerPublishActivity uses to its field, and later clears those
 * bindings. inject looks up each id through the ButterKnife finder against the given source and
 * casts the result to the field's declared widget type. It also makes the rows re1, re3 and re4
 * forward their clicks to the target's onViewClicked. reset nulls exactly the fields that inject
 * assigns, so the two lists must change together whenever a field is added or removed.
 */
package com.lanravan.buildeapp.activity.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class FindWorkerPublishActivity$$ViewInjector {
  /**
   * findRequiredView rejects an id that is missing from source and puts the quoted description in
   * its error, so every listed id must exist in the layout. Each cast that follows throws
   * ClassCastException if the layout declares a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final FindWorkerPublishActivity target, Object source) {
    // Reused for each lookup; only its latest value matters to the cast and assignment that
    // follow.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No cast is needed here because the field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    // The description names both the field and the method because this view is also a click
    // source.
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = (RelativeLayout) view;
    // target is final so that the anonymous listener can capture it. The clicked view is passed
    // on, and onViewClicked switches on its id to tell the three rows apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (TextView) view;
    // Same forwarding as re1; this row opens the date picker in onViewClicked.
    view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = (EditText) view;
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = (TextView) view;
    // Same forwarding as re1; this row opens the work type selection in onViewClicked.
    view = finder.findRequiredView(source, R.id.re4, "field 're4' and method 'onViewClicked'");
    target.re4 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = (EditText) view;
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = (EditText) view;
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    target.addRe = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  /**
   * Drops the activity's references to the views, field for field with inject, so the activity no
   * longer holds them after unbinding.
   */
  public static void reset(FindWorkerPublishActivity target) {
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
    target.re1 = null;
    target.text3 = null;
    target.re3 = null;
    target.text4 = null;
    target.textView3 = null;
    target.text5 = null;
    target.re4 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.addRe = null;
    target.mRecyclerview = null;
  }
}
