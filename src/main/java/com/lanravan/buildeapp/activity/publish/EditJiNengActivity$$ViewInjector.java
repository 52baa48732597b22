/*
 * Looks up the views with these ids in EditJiNengActivity's layout, stores each in the matching
 * field of that activity and routes clicks to one handler. inject looks up every id through
 * ButterKnife's Finder, casts the result to the field's declared type and stores it. For re1, re2,
 * re4, re5, re6 and add_re it also installs a listener that forwards to onViewClicked, which
 * branches on the view id. reset clears the same fields again, so inject must run before any code
 * reads them.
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

public class EditJiNengActivity$$ViewInjector {
  /**
   * The source is whatever the Finder searches; ButterKnife.inject(this) passes the activity
   * itself. Lookups run in a fixed order, and the first missing id stops the whole method, leaving
   * the later fields null.
   */
  public static void inject(ButterKnife.Finder finder, final EditJiNengActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field so the error points at it. The cast on the next line fails the same way if the layout
    // uses another widget type.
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
    // No cast is needed because this field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    // The description names both the field and the click method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = (RelativeLayout) view;
    // target is final so the anonymous listener can capture it. Every click goes to the one
    // onViewClicked, which tells the six clickable views apart by their ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re2, "field 're2' and method 'onViewClicked'");
    target.re2 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (EditText) view;
    // re3 gets no click listener, so tapping it reaches no handler here.
    view = finder.findRequiredView(source, R.id.re3, "field 're3'");
    target.re3 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re4, "field 're4' and method 'onViewClicked'");
    target.re4 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re5, "field 're5' and method 'onViewClicked'");
    target.re5 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re6, "field 're6' and method 'onViewClicked'");
    target.re6 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address1, "field 'address1'");
    target.address1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.exzmple1, "field 'exzmple1'");
    target.exzmple1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address2, "field 'address2'");
    target.address2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.exzmple2, "field 'exzmple2'");
    target.exzmple2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address3, "field 'address3'");
    target.address3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.exzmple3, "field 'exzmple3'");
    target.exzmple3 = (LinearLayout) view;
    // add_re is held as a TextView, and its click reaches the onViewClicked branch that reveals
    // the next case block.
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe' and method 'onViewClicked'");
    target.addRe = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = (EditText) view;
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = (EditText) view;
  }

  /**
   * Nulls every field that inject set, so the activity drops its view references. The click
   * listeners stay attached to the views; only the fields are cleared.
   */
  public static void reset(EditJiNengActivity target) {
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
    target.re1 = null;
    target.text2 = null;
    target.re2 = null;
    target.text3 = null;
    target.re3 = null;
    target.text4 = null;
    target.re4 = null;
    target.text5 = null;
    target.re5 = null;
    target.text6 = null;
    target.re6 = null;
    target.address1 = null;
    target.recyclerview1 = null;
    target.exzmple1 = null;
    target.address2 = null;
    target.recyclerview2 = null;
    target.exzmple2 = null;
    target.address3 = null;
    target.recyclerview3 = null;
    target.exzmple3 = null;
    target.addRe = null;
    target.text7 = null;
    target.text8 = null;
  }
}
