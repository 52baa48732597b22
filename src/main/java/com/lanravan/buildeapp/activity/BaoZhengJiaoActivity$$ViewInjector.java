/*
 * Binds the views of a BaoZhengJiaoActivity layout to that activity's fields and sets up click
 * handling through ButterKnife. inject looks up each id in the source, casts the result to the
 * field's declared type and stores it on the target. Four of those views also get listeners that
 * forward every click to the target's single onViewClicked handler. reset clears every field that
 * inject set, so it belongs after inject, once the views are no longer used.
 */
package com.lanravan.buildeapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class BaoZhengJiaoActivity$$ViewInjector {
    /**
     * source is whatever the finder searches, such as the activity itself. The quoted text only
     * names the field, and the method where there is one, in the error raised when a required id
     * is missing. So a layout lacking any of these ids fails here instead of leaving a null field
     * to fail later.
     */
    public static void inject(ButterKnife.Finder finder, final BaoZhengJiaoActivity target, Object source) {
        View view;
        // One local is reused for every lookup, so each cast and assignment must directly follow
        // its own lookup; otherwise it would act on whichever view was found last.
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
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // Stored without a cast because the field is declared as a plain View.
        target.view = view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.mWxPayRv, "field 'mWxPayRv' and method 'onViewClicked'");
        target.mWxPayRv = (RelativeLayout) view;
        // The listener captures target, which is why that parameter is final. onViewClicked tells
        // mWxPayRv, aLiPayRv, reBottom and rule apart by view id, so all four can share the same
        // forwarding code.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.aLiPayRv, "field 'aLiPayRv' and method 'onViewClicked'");
        target.aLiPayRv = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
        target.payMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.re_bottom, "field 'reBottom' and method 'onViewClicked'");
        target.reBottom = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
        target.yue = (TextView) view;
        view = finder.findRequiredView(source, R.id.youshi, "field 'youshi'");
        target.youshi = (TextView) view;
        view = finder.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
        target.rule = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.re_ll, "field 'reLl'");
        target.reLl = (RelativeLayout) view;
    }

    /**
     * Nulls the same 19 fields that inject assigned. The click listeners attached in inject stay
     * on the views themselves and still point at the target.
     */
    public static void reset(BaoZhengJiaoActivity target) {
        target.backImg = null;
        target.backTv = null;
        target.lyBack = null;
        target.titleTv = null;
        target.nextTv = null;
        target.nextImg = null;
        target.searhNextImg = null;
        target.view = null;
        target.recyclerview = null;
        target.image1 = null;
        target.mWxPayRv = null;
        target.image2 = null;
        target.aLiPayRv = null;
        target.payMoney = null;
        target.reBottom = null;
        target.yue = null;
        target.youshi = null;
        target.rule = null;
        target.reLl = null;
    }
}
