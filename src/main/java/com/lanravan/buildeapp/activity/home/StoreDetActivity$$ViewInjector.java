/*
 * Binds the views of a StoreDetActivity to its annotated fields and clears them again. inject
 * looks up each id through the ButterKnife finder on the given source, casts the result to the
 * field's type and stores it on the target. reset sets the same twelve fields back to null so the
 * activity no longer holds view references. inject must run before any of these fields is read,
 * and reset only once the views are no longer needed.
 */
package com.lanravan.buildeapp.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;

public class StoreDetActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final StoreDetActivity target, Object source)
    {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so a
        // layout missing any of these views stops injection at that lookup. A view of a different
        // type fails at the cast instead.
        view = finder.findRequiredView(source, R.id.back_img, "field \'backImg\'");
        target.backImg = (ImageView)view;
        view = finder.findRequiredView(source, R.id.back_tv, "field \'backTv\'");
        target.backTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.ly_back, "field \'lyBack\'");
        target.lyBack = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.title_tv, "field \'titleTv\'");
        target.titleTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.next_tv, "field \'nextTv\'");
        target.nextTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.next_img, "field \'nextImg\'");
        target.nextImg = (ImageView)view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field \'searhNextImg\'");
        target.searhNextImg = (ImageView)view;
        // The plain View field is stored without a cast, so any view type is accepted for this id.
        view = finder.findRequiredView(source, R.id.view, "field \'view\'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field \'headViewRe\'");
        target.headViewRe = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.head_view, "field \'headView\'");
        target.headView = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.mHomeBanner, "field \'xbanner\'");
        target.xbanner = (XBanner)view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field \'mRecyclerview\'");
        target.mRecyclerview = (RecyclerView)view;
    }

    public static void reset(StoreDetActivity target)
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
        target.xbanner = null;
        target.mRecyclerview = null;
    }
}
