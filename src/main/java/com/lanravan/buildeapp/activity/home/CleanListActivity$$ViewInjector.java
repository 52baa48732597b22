/*
 * Binds the views of CleanListActivity's layout to its fields and routes next_tv clicks to
 * onViewClicked. inject looks up each id with findRequiredView on the given source and casts it to
 * the field's type, and reset nulls the same fields.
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

public class CleanListActivity$$ViewInjector {
    /**
     * Each lookup is required, so the string names the field (and, for next_tv, the method) that
     * needs the id. Each cast assumes the layout gives that id a matching widget type, so changing
     * one of these views in the layout means changing its cast here too.
     */
    public static void inject(ButterKnife.Finder finder, final CleanListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.lyBack = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = (TextView) view;
        // The listener keeps the final target and passes the clicked view on, so onViewClicked can
        // switch on its id; no other click listener is set here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.searhNextImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        target.viewHead = view;
        target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
        target.textNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.nocontentRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
        target.homeRecyclerviw = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
    }

    /**
     * Nulls all fifteen fields that inject assigned; the click listener stays on the next_tv view
     * itself.
     */
    public static void reset(CleanListActivity target) {
        target.backImg = null;
        target.backTv = null;
        target.lyBack = null;
        target.titleTv = null;
        target.nextTv = null;
        target.nextImg = null;
        target.searhNextImg = null;
        target.view = null;
        target.headViewRe = null;
        target.viewHead = null;
        target.image = null;
        target.textNo = null;
        target.nocontentRe = null;
        target.homeRecyclerviw = null;
        target.ll = null;
    }

}
