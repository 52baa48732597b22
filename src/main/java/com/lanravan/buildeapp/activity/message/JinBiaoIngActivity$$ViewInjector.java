/*
 * Wires the bid-entry screen's views into a JinBiaoIngActivity and releases them again. inject
 * looks up each id with findRequiredView and stores the view in its matching field. The
 * jinbiao_re, rule_image and rule_text views also get a click listener that forwards the clicked
 * view to target.onViewClicked, which tells them apart by id. reset nulls the same sixteen fields
 * but leaves the listeners set on the views.
 */
package com.lanravan.buildeapp.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class JinBiaoIngActivity$$ViewInjector
{
  /**
   * target is declared final so the anonymous click listeners below can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final JinBiaoIngActivity target, Object source)
  {
    target.backImg = ((ImageView)finder.findRequiredView(source, R.id.back_img, "field 'backImg'"));
    target.backTv = ((TextView)finder.findRequiredView(source, R.id.back_tv, "field 'backTv'"));
    target.lyBack = ((LinearLayout)finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'"));
    target.titleTv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"));
    target.nextTv = ((TextView)finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'"));
    target.nextImg = ((ImageView)finder.findRequiredView(source, R.id.next_img, "field 'nextImg'"));
    target.searhNextImg = ((ImageView)finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'"));
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = ((RelativeLayout)finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'"));
    target.headView = ((LinearLayout)finder.findRequiredView(source, R.id.head_view, "field 'headView'"));
    target.bottomText = ((TextView)finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText'"));
    // One local variable is reused for the three clickable ids. Each view is cast into its field
    // and given its own listener before the variable moves on to the next id.
    View view = finder.findRequiredView(source, R.id.jinbiao_re, "field 'jinbiaoRe' and method 'onViewClicked'");
    target.jinbiaoRe = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rule_image, "field 'ruleImage' and method 'onViewClicked'");
    target.ruleImage = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rule_text, "field 'ruleText' and method 'onViewClicked'");
    target.ruleText = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // num is the amount input that the activity watches and reads when submitting.
    target.num = ((EditText)finder.findRequiredView(source, R.id.num, "field 'num'"));
    target.money = ((TextView)finder.findRequiredView(source, R.id.money, "field 'money'"));
  }

  public static void reset(JinBiaoIngActivity target)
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
    target.bottomText = null;
    target.jinbiaoRe = null;
    target.ruleImage = null;
    target.ruleText = null;
    target.num = null;
    target.money = null;
  }
}
