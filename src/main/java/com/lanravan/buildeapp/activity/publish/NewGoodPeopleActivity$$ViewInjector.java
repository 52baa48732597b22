/*
 * Connects NewGoodPeopleActivity's annotated fields to the views of its inflated layout, wires two
 * click handlers, and can clear those fields again. inject looks up each view by resource id
 * through the given Finder, casts it to the field's type and stores it on the target. reset undoes
 * only the field assignments. inject must run once the source already holds this layout, because
 * every lookup is required.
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

/**
 * Binds the views and click handlers of NewGoodPeopleActivity
 */
public class NewGoodPeopleActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with an error quoting its description string if the id is
     * not found, so every one of these views must exist in the layout. A cast fails if the
     * layout's view has a type other than the field's.
     */
    public static void inject(ButterKnife.Finder finder, final NewGoodPeopleActivity target, Object source) {
        View recyclerView = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) recyclerView;
        View backImgView = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (ImageView) backImgView;
        View backTvView = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = (TextView) backTvView;
        View lyBackView = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.lyBack = (LinearLayout) lyBackView;
        View titleTvView = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) titleTvView;
        View nextTvView = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextTv = (TextView) nextTvView;
        View nextImgView = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.nextImg = (ImageView) nextImgView;
        View searhNextImgView = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.searhNextImg = (ImageView) searhNextImgView;
        // The view with id view is stored uncast, because its field is declared as a plain View.
        View dividerView = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = dividerView;
        View headViewReView = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout) headViewReView;
        View headViewView = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) headViewView;
        View titleView = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (EditText) titleView;
        View desView = finder.findRequiredView(source, R.id.des, "field 'des'");
        target.des = (EditText) desView;
        View text2View = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = (TextView) text2View;
        // re1 and updata both forward their clicks to the same onViewClicked, which tells them
        // apart by view id; each anonymous listener keeps a reference to target.
        View re1View = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
        target.re1 = (RelativeLayout) re1View;
        re1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View text1View = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (EditText) text1View;
        View addReView = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
        target.addRe = (TextView) addReView;
        // The description names both the field and the method, so a lookup failure reports that
        // the click binding was lost as well.
        View updataView = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
        target.updata = (TextView) updataView;
        updataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each field that inject assigned, in the same order; the click listeners set on re1 and
     * updata stay attached to their views.
     */
    public static void reset(NewGoodPeopleActivity target) {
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
        target.title = null;
        target.des = null;
        target.text2 = null;
        target.re1 = null;
        target.text1 = null;
        target.addRe = null;
        target.updata = null;
    }
}
