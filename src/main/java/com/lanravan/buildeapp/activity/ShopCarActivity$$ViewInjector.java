/*
 * Finds each view that ShopCarActivity needs in its layout, stores it in the matching field of
 * that activity, wires click handlers, and later clears those fields. inject looks up every id
 * through the finder from the given source, casts the result to the field's type and assigns it.
 * For five of the views it also installs a listener that passes the clicked view to the activity's
 * onViewClicked, which then branches on the view id. reset nulls the same fields, so it belongs
 * after inject and pairs with it over the activity's life.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class ShopCarActivity$$ViewInjector {
    /**
     * findRequiredView gets a description naming the field (and the method, where one is bound),
     * which ButterKnife puts in its error when the id is not found. Each cast assumes the layout
     * declares that id with the matching widget class; a different class fails with
     * ClassCastException. The single local view is reused for every lookup, so each listener must
     * be attached right after its own lookup and before the next assignment.
     */
    public static void inject(ButterKnife.Finder finder, final ShopCarActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (XRecyclerView) view;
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
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        // The first of the five clickable views; target is final because each anonymous listener
        // captures it.
        view = finder.findRequiredView(source, R.id.mImgMr_, "field 'mImgMr' and method 'onViewClicked'");
        target.mImgMr = (ImageView) view;
        // p0 is the clicked view itself, so onViewClicked can tell these five views apart only
        // through their ids.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mTotlaMoney, "field 'mTotlaMoney'");
        target.mTotlaMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.mSelectAllLL, "field 'mSelectAllLL'");
        target.mSelectAllLL = (LinearLayout) view;
        // The same forwarding pattern is repeated here; every listener calls the one shared
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.mCaculateTv, "field 'mCaculateTv' and method 'onViewClicked'");
        target.mCaculateTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bottomRv, "field 'bottomRv'");
        target.bottomRv = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.mImgMr_l, "field 'mImgMrL'");
        target.mImgMrL = (ImageView) view;
        // The description names both a field and a method, so this lookup also gets a click
        // listener.
        view = finder.findRequiredView(source, R.id.mSelectAllLLll, "field 'mSelectAllLLll' and method 'onViewClicked'");
        target.mSelectAllLLll = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Another view whose lookup also attaches the shared click handler.
        view = finder.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
        target.delect = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bottomRv1, "field 'bottomRv1'");
        target.bottomRv1 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
        target.textNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.nocontentRe = (RelativeLayout) view;
        // No cast is needed here because the target field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout) view;
        // The fifth and last view bound to onViewClicked.
        view = finder.findRequiredView(source, R.id.all_text, "field 'allText' and method 'onViewClicked'");
        target.allText = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
        target.shopNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_re, "field 'llRe'");
        target.llRe = (RelativeLayout) view;
    }

    /**
     * Drops every reference that inject stored, so the activity no longer holds its views; the
     * listeners set in inject stay on the views and are not removed here.
     */
    public static void reset(ShopCarActivity target) {
        target.mRecyclerview = null;
        target.backImg = null;
        target.backTv = null;
        target.lyBack = null;
        target.titleTv = null;
        target.nextTv = null;
        target.nextImg = null;
        target.searhNextImg = null;
        target.headView = null;
        target.mImgMr = null;
        target.mTotlaMoney = null;
        target.mSelectAllLL = null;
        target.mCaculateTv = null;
        target.bottomRv = null;
        target.mImgMrL = null;
        target.mSelectAllLLll = null;
        target.delect = null;
        target.bottomRv1 = null;
        target.image = null;
        target.textNo = null;
        target.nocontentRe = null;
        target.view = null;
        target.headViewRe = null;
        target.allText = null;
        target.shopNum = null;
        target.llRe = null;
    }
}
