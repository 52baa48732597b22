/*
 * Binds the views of CityListActivity's layout to that activity's fields and routes clicks on two
 * of them to its onViewClicked handler, while reset drops the same references again. inject looks
 * each id up through the ButterKnife Finder against the given source, casts the result to the
 * field's declared type and stores it on the target. The views must already exist in source when
 * inject runs, and reset clears the same fifteen fields that inject assigns.
 */
package com.lanravan.buildeapp.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class CityListActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so an id absent from the source view tree fails inject
     * at that line rather than leaving a null field for later code to trip over.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.home.CityListActivity target, Object source) {
        View view;
        // The quoted text names the field, and for clickable views also the method, so a failed
        // lookup reports which binding was being made.
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack' and method 'onViewClicked'");
        target.lyBack = (LinearLayout) view;
        // The listener passes the clicked view straight through, so onViewClicked can tell ly_back
        // from next_tv by the view's id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // next_tv shares the same handler as ly_back and is told apart there by its id.
        view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.nextImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.searhNextImg = (ImageView) view;
        // Fields typed as plain View are stored without a cast, so any widget type in the layout
        // fits them.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        target.viewHead = view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
        target.textNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.nocontentRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
        target.homeRecyclerviw = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        // Each cast must match the widget the layout actually declares for that id, or inject
        // throws a ClassCastException here.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (EditText) view;
    }

    /**
     * Clearing these references lets the views be collected while the target object lives on, and
     * a new inject call can bind them again.
     */
    public static void reset(com.lanravan.buildeapp.activity.home.CityListActivity target) {
        target.backImg = null;
        target.backTv = null;
        target.lyBack = null;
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
        target.titleTv = null;
    }
}
