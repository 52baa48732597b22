/*
 * Binds each view field of WorkerDetActivity to the view with the matching resource id, and later
 * clears those fields again. inject looks up every id through the ButterKnife Finder in a fixed
 * order and casts the result to the field's declared type. reset sets the same fields back to
 * null. inject can only succeed once the layout holding all these ids exists in source, because
 * findRequiredView fails, naming the quoted field, when an id is absent.
 */
package com.lanravan.buildeapp.activity;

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

public class WorkerDetActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches; for an activity that is the activity itself. The
   * quoted string sent with each id names the target field, so a missing view is reported by field
   * name. Each cast must match the view class in the layout; a different widget under the same id
   * makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final WorkerDetActivity target, Object source) {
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
    // The field is declared as plain View, so the found view is stored without a cast.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.mMineHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
    target.mMineHeadRv = (RelativeLayout) view;
    // Here the layout id and the field name differ: the id is recyclerview and the field is
    // mRecyclerview. Renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    // The cast targets the app's own StretBackScrollView class, so the layout must declare that
    // class under this id, not a plain ScrollView.
    view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.stretbackscrollview = (StretBackScrollView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.sort = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_age, "field 'workAge'");
    target.workAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) view;
    view = finder.findRequiredView(source, R.id.come, "field 'come'");
    target.come = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) view;
    view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
    target.bootomRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
    target.zhidingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.distance_ll, "field 'distanceLl'");
    target.distanceLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_example, "field 'llExample'");
    target.llExample = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_bottom, "field 'textBottom'");
    target.textBottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_chat, "field 'textChat'");
    target.textChat = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity stops holding its view tree.
   * After this runs, any code that reads these fields sees null.
   */
  public static void reset(WorkerDetActivity target) {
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
    target.mMineHeadImg = null;
    target.name = null;
    target.name1 = null;
    target.mMineHeadRv = null;
    target.mRecyclerview = null;
    target.stretbackscrollview = null;
    target.time = null;
    target.sort = null;
    target.workAge = null;
    target.age = null;
    target.come = null;
    target.address = null;
    target.distance = null;
    target.des = null;
    target.bootomRe = null;
    target.ll = null;
    target.zhidingImage = null;
    target.distanceLl = null;
    target.llExample = null;
    target.textBottom = null;
    target.textChat = null;
  }
}
