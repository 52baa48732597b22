/*
 * Binds the twenty view fields of TwoHandPublishActivity to the views in its layout and attaches
 * its click handlers. inject looks each view up by resource id, casts it to the field's declared
 * type and stores it on the target. reset sets the same fields back to null, so it only makes
 * sense after inject, once the views are no longer needed.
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

public class TwoHandPublishActivity$$ViewInjector {
  /**
   * source is the object whose view tree is searched, and finder performs the lookup. The quoted
   * text names the field and, where present, the click method, so a failed lookup reports which
   * binding needs the id. Each cast must match the view class used in the layout, or inject throws
   * ClassCastException for that entry.
   */
  public static void inject(ButterKnife.Finder finder, final TwoHandPublishActivity target, Object source) {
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
    // This field is declared as a plain View, so the lookup result is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.re1, "field 're1'");
    target.re1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (TextView) view;
    // re3 is bound both as a field and as a click source. The listener forwards the clicked view
    // to onViewClicked, which tells the re3 row and the image apart by id.
    view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'");
    target.tellphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (EditText) view;
    // This is the same forwarding as for re3. Both listeners share onViewClicked, so a new
    // clickable id also needs a case in that method's switch.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = (SimpleDraweeView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
    target.addRe = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity stops referring to its views.
   * Any field use after this point sees null.
   */
  public static void reset(TwoHandPublishActivity target) {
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
    target.tellphone = null;
    target.content = null;
    target.image = null;
    target.addRe = null;
    target.mRecyclerview = null;
  }
}
