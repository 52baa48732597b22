/*
 * Binds the worker list screen's views to its fields by resource id and sends clicks on next_tv,
 * distance_text and time_text to onViewClicked. reset sets the same seventeen fields back to null.
 * Every lookup is required, so inject needs the layout to be in place already.
 */
package com.lanravan.buildeapp.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class FindWorkerListActivity$$ViewInjector {
  /**
   * source is where views are looked up. For ButterKnife.inject(this) that is the activity itself.
   * The quoted string given to each lookup names the field in the error ButterKnife raises when
   * that id is missing. The local view is reused for every lookup, so each cast and assignment
   * must happen before the next lookup overwrites it.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.home.FindWorkerListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = (TextView) view;
    // All three click listeners forward to the same onViewClicked, which tells the buttons apart
    // by view id. Removing one listener here silently disables that button.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    // The plain View fields (view and viewHead) take no cast, so any widget type under these ids
    // is accepted.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = view;
    view = finder.findRequiredView(source, R.id.distance_text, "field 'distanceText' and method 'onViewClicked'");
    target.distanceText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText' and method 'onViewClicked'");
    target.timeText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl'");
    target.sortLl = (LinearLayout) view;
  }

  /**
   * Nulls every field inject assigned. Listeners already attached to the views are not removed
   * here.
   */
  public static void reset(com.lanravan.buildeapp.activity.home.FindWorkerListActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.homeRecyclerviw = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
    target.viewHead = null;
    target.distanceText = null;
    target.timeText = null;
    target.sortLl = null;
  }
}
