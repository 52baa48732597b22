/*
 * Binds the worker detail screen's views to fields of a NewWorkerDetActivity and clears them
 * again. inject looks up each of 22 view ids in the given source and casts each view into its
 * matching field. reset nulls the same 22 fields, so the two methods must be kept in step whenever
 * a field is added or removed.
 */
package com.lanravan.buildeapp.activity.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.StretBackScrollView;

//
// Generated code. Do not modify!
//
public class NewWorkerDetActivity$$ViewInjector {
  /**
   * Runs when the activity's onCreate calls ButterKnife.inject(this), and the finder resolves
   * every view from source. findRequiredView fails with an error naming the field in its third
   * argument when an id is absent, so the layout must hold every id below. Each cast also fails if
   * the view it finds is of another type.
   */
  public static void inject(ButterKnife.Finder finder, final NewWorkerDetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.sexAndAge, "field 'sexAndAge'");
    target.sexAndAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
    target.mMineHeadRv = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    // The field name differs from the id here: id recyclerview feeds field mRecyclerview, and the
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_example, "field 'llExample'");
    target.llExample = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.stretbackscrollview = (StretBackScrollView) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
    target.bootomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_chat, "field 'textChat'");
    target.textChat = (TextView) view;
    view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
    target.bootomRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bootomTextRe, "field 'bootomTextRe'");
    target.bootomTextRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_chat_re, "field 'textChatRe'");
    target.textChatRe = (RelativeLayout) view;
  }

  /**
   * Drops the references that inject took, so the views can be collected once the target no longer
   * needs them. Only the fields change; no view is touched.
   */
  public static void reset(NewWorkerDetActivity target) {
    target.mMineHeadImg = null;
    target.name = null;
    target.sexAndAge = null;
    target.mMineHeadRv = null;
    target.title = null;
    target.address = null;
    target.des = null;
    target.mRecyclerview = null;
    target.llExample = null;
    target.stretbackscrollview = null;
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.nextImg = null;
    target.headViewRe = null;
    target.headView = null;
    target.bootomText = null;
    target.textChat = null;
    target.bootomRe = null;
    target.ll = null;
    target.bootomTextRe = null;
    target.textChatRe = null;
  }
}
