/*
 * Binds the activity's layout views to its fields and wires its click handling. inject looks up
 * each view by resource id in source through the Butter Knife finder, casts it to the field's
 * declared type and stores it on target. For the four clickable views it also installs a listener
 * that forwards the clicked view to target.onViewClicked, which tells them apart by id. reset
 * clears every field again, so inject is called once the layout exists and reset when the views
 * are to be released.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class NewEditCleanPublishActivity$$ViewInjector {
  /**
   * findRequiredView throws when source holds no view with the id, and the quoted string names the
   * field in that error; a view of another type fails at the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final NewEditCleanPublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (EditText) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = (RelativeLayout) view;
    // Every listener here passes the clicked view itself, so one handler serves re1, re3, image
    // and updata, switching on the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // text3 and tellphone get no listener, so the lookup is cast and assigned in one step.
    target.text3 = (TextView) finder.findRequiredView(source, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.tellphone = (EditText) finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'");
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = (SimpleDraweeView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.address = (EditText) finder.findRequiredView(source, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    target.addRe = (TextView) view;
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
    // The field is declared as a plain View, so this is the only lookup stored without a cast.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set by inject stay on the views and still refer to
   * target.
   */
  public static void reset(NewEditCleanPublishActivity target) {
    target.mRecyclerview = null;
    target.phone = null;
    target.des = null;
    target.text2 = null;
    target.re1 = null;
    target.text3 = null;
    target.re3 = null;
    target.tellphone = null;
    target.image = null;
    target.address = null;
    target.addRe = null;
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
    target.updata = null;
  }
}
