/*
 * Binds the edit screen's views to its fields. inject looks up each required view by id in the
 * given source, casts it to the field's type and stores it on the activity. It also attaches click
 * listeners on the region row and the submit view, and both forward to onViewClicked. reset nulls
 * the same eighteen fields so the activity stops holding the views. inject must run before any of
 * these fields is read.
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

import com.lanravan.buildeapp.R;

public class NewEditGoodPeoplePublishActivity$$ViewInjector {
    /**
     * The one local view is reused for every lookup. Each description string names the field (and
     * method), so a layout missing that id fails with a message pointing at it.
     */
    public static void inject(ButterKnife.Finder finder, final NewEditGoodPeoplePublishActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (EditText) view;
        view = finder.findRequiredView(source, R.id.des, "field 'des'");
        target.des = (EditText) view;
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = (TextView) view;
        // re1 is both stored and given a click listener. The listener captures the final target
        // and passes the clicked view on, so onViewClicked can switch on its id.
        view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
        target.re1 = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
        target.addRe = (TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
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
        // Stored without a cast, since the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        // updata shares onViewClicked with re1, and the id switch inside that method tells submit
        // apart from region picking.
        view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
        target.updata = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears the fields in the same order inject set them; the click listeners set there are left
     * on the views, and only the references are dropped.
     */
    public static void reset(NewEditGoodPeoplePublishActivity target) {
        target.title = null;
        target.des = null;
        target.text2 = null;
        target.re1 = null;
        target.text1 = null;
        target.addRe = null;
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
        target.updata = null;
    }
}
