/*
 * Binds every view field of TwoHandListActivity to its layout view by id and connects the next_tv
 * click to onViewClicked. reset clears the same fields back to null.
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

public class TwoHandListActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a missing id makes ButterKnife fail and name the field from the
   * message string. The two locals are reused in turn and carry nothing from one step to the next.
   */
  public static void inject(ButterKnife.Finder finder, final TwoHandListActivity target, Object source)
  {
    View localView = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = ((ImageView)localView);
    View view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = ((TextView)view);
    localView = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = ((LinearLayout)localView);
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = ((TextView)view);
    localView = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = ((TextView)localView);
    // target is final so the anonymous listener can capture it and forward each click on next_tv.
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = ((ImageView)view);
    localView = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = ((ImageView)localView);
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No cast here because the field is declared as a plain View; the same holds for viewHead.
    target.view = view;
    localView = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = ((RelativeLayout)localView);
    view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = ((XRecyclerView)view);
    localView = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = ((ImageView)localView);
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = ((TextView)view);
    localView = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = ((RelativeLayout)localView);
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = view;
  }
  
  /**
   * Nulls all fourteen fields that inject set, releasing the activity's references to its views.
   */
  public static void reset(TwoHandListActivity target)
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
    target.homeRecyclerviw = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
    target.viewHead = null;
  }
}
