/*
 * Copies views from an inflated layout into the fields of a NewCleanPublishActivity. It also
 * routes taps on four of those views to the activity's onViewClicked. inject looks up each ID with
 * findRequiredView, which fails when the layout lacks that ID, and casts the result to the field's
 * declared type. It hooks the clickable views as it goes. reset sets back to null every field that
 * inject filled, so the activity stops referring to those views.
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

public class NewCleanPublishActivity$$ViewInjector
{
  /**
   * source is the object that finder searches for the IDs, and target is the activity whose fields
   * are filled. The quoted description names the field and, for the clickable views, the method
   * too, so a failed lookup says which binding broke.
   */
  public static void inject(ButterKnife.Finder finder, final NewCleanPublishActivity target, Object source)
  {
    target.mRecyclerview = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"));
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
    target.phone = ((EditText)finder.findRequiredView(source, R.id.phone, "field 'phone'"));
    target.des = ((EditText)finder.findRequiredView(source, R.id.des, "field 'des'"));
    target.text3 = ((TextView)finder.findRequiredView(source, R.id.text3, "field 'text3'"));
    // For a clickable view the raw View is kept in the local view so the same reference can be
    // cast into the field and also given a listener. The local is reused for re1, image and updata
    // below.
    View view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
    target.re3 = ((RelativeLayout)view);
    // Each listener passes the tapped view through unchanged, so onViewClicked can tell re3, re1,
    // image and updata apart by the view's ID.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.text2 = ((TextView)finder.findRequiredView(source, R.id.text2, "field 'text2'"));
    view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
    target.re1 = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.tellphone = ((EditText)finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'"));
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = ((SimpleDraweeView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.address = ((EditText)finder.findRequiredView(source, R.id.address, "field 'address'"));
    target.addRe = ((TextView)finder.findRequiredView(source, R.id.add_re, "field 'addRe'"));
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }
  
  /**
   * Clears exactly the 22 fields that inject assigned. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(NewCleanPublishActivity target)
  {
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
    target.phone = null;
    target.des = null;
    target.text3 = null;
    target.re3 = null;
    target.text2 = null;
    target.re1 = null;
    target.tellphone = null;
    target.image = null;
    target.address = null;
    target.addRe = null;
    target.updata = null;
  }
}
