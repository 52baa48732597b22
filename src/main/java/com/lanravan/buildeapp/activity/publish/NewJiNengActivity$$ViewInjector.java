/*
 * Binds the views of NewJiNengActivity's layout to its fields and wires its clicks. inject looks
 * up each id in source through the ButterKnife finder, casts the view to the field's type and
 * stores it on target. Four of the views also get a listener that passes the click to
 * target.onViewClicked, which tells them apart by view id. reset nulls the same fields again, so
 * the bound views can be released once the activity no longer needs them.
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

public class NewJiNengActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so an id missing from source makes the finder fail with
   * the quoted field description instead of leaving the field null. The casts also fail if the
   * layout puts a different widget type under an id. One local variable is reused for every
   * lookup.
   */
  public static void inject(ButterKnife.Finder finder, final NewJiNengActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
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
    // The field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (EditText) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    // The listener is an anonymous class that captures target, which is why target is final. Each
    // click is passed on with the clicked view, so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    target.addRe = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (EditText) view;
    // The forwarding is the same as for re1: updata, man and woman all share the one handler
    // method.
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'onViewClicked'");
    target.woman = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the twenty-one fields that inject assigns, in the same order. It does not touch
   * any view itself.
   */
  public static void reset(NewJiNengActivity target) {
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
    target.title = null;
    target.text2 = null;
    target.re1 = null;
    target.text1 = null;
    target.text7 = null;
    target.addRe = null;
    target.des = null;
    target.updata = null;
    target.man = null;
    target.woman = null;
  }
}
