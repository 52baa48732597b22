/*
 * Binds the views of MyTixianActivity. inject looks up each view by its id in source, casts it to
 * the field's type and stores it on target, and reset sets those same 18 fields back to null. The
 * description passed with each id names the field, and the click method where there is one, in the
 * error raised when a required view is absent. The views select_bankcard, tixian and tixian_re
 * also get click listeners that forward the clicked view to target.onViewClicked, which tells them
 * apart by id.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class MyTixianActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can call it; each cast fails if the layout
     * uses a different widget type for that id.
     */
    public static void inject(final ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MyTixianActivity target, Object source) {
        View view;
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
        target.view = view;
        // headViewRe, moneyText and banksortName are cast and assigned in one step, with no
        // listener attached.
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.select_bankcard, "field 'selectBankcard' and method 'onViewClicked'");
        target.selectBankcard = (RelativeLayout) view;
        // Passing the view on lets onViewClicked switch on its id and open the bank card list.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.moneyText = (EditText) finder.findRequiredView(source, R.id.money, "field 'moneyText'");
        view = finder.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
        target.tixian = (TextView) view;
        // Copies the balance into the amount field through onViewClicked.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tixian_re, "field 'tixianRe' and method 'onViewClicked'");
        target.tixianRe = (TextView) view;
        // Submits the withdrawal through onViewClicked.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // textView6 and textView7 are later filled with the balance and the minimum amount by the
        // activity's loadDatas.
        target.banksortName = (TextView) finder.findRequiredView(source, R.id.banksort_name, "field 'banksortName'");
        view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
        target.textView6 = (TextView) view;
        view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
        target.textView7 = (TextView) view;
    }

    /**
     * Nulls every field that inject set, so the activity holds no view references afterwards;
     * inject has to run again before they are used.
     */
    public static void reset(com.lanravan.buildeapp.activity.MyTixianActivity target) {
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
        target.image = null;
        target.selectBankcard = null;
        target.moneyText = null;
        target.tixian = null;
        target.tixianRe = null;
        target.banksortName = null;
        target.textView6 = null;
        target.textView7 = null;
    }
}
