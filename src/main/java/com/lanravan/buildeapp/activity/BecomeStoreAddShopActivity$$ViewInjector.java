/*
 * Binds the views of BecomeStoreAddShopActivity's layout to the activity's fields and attaches its
 * click handlers, and can clear those references again. ButterKnife.inject(this) in the activity's
 * onCreate resolves this class by name and calls inject. inject looks up each id under source,
 * casts the view to the field's widget type and assigns it. For add_re, onFire and baozhang_re it
 * also installs a listener that forwards to target.onViewClicked, which then dispatches on the
 * view id. reset nulls the same fields that inject filled.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class BecomeStoreAddShopActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error containing the description string (for example "field
     * 'backImg'") when the id is missing under source, so every id listed here must exist in the
     * activity's layout. Each cast throws ClassCastException if the layout declares a different
     * widget type. The single local view is reused, so each listener must be attached before the
     * next lookup overwrites it.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.BecomeStoreAddShopActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.lyBack = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.nextImg = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.searhNextImg = (android.widget.ImageView) view;
        // No cast here because the target field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
        target.addressName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.addressAddress, "field 'addressAddress'");
        target.addressAddress = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.map_re, "field 'mapRe'");
        target.mapRe = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.addresscity, "field 'addresscity'");
        target.addresscity = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (android.support.v7.widget.RecyclerView) view;
        // This lookup fills the field and also hosts a click listener. The anonymous class
        // captures the final target parameter, so clicks reach the same activity instance that was
        // passed to inject.
        view = finder.findRequiredView(source, R.id.add_re, "field 'addRe' and method 'onViewClicked'");
        target.addRe = (android.widget.TextView) view;
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
              target.onViewClicked(view);
            }
          });
        view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
        target.recyclerview1 = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
        target.recyclerview2 = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.friend, "field 'friend'");
        target.friend = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
        target.addressText = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.address_re, "field 'addressRe'");
        target.addressRe = (android.widget.RelativeLayout) view;
        // The on/off switch image is clickable itself, unlike baozhangOnFire below, which only
        // shows state; its row baozhang_re takes the click instead.
        view = finder.findRequiredView(source, R.id.onFire, "field 'onFire' and method 'onViewClicked'");
        target.onFire = (android.widget.ImageView) view;
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
              target.onViewClicked(view);
            }
          });
        view = finder.findRequiredView(source, R.id.text_getMoney, "field 'textGetMoney'");
        target.textGetMoney = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.yinye_text, "field 'yinyeText'");
        target.yinyeText = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.yinye_ll, "field 'yinyeLl'");
        target.yinyeLl = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.baozhang_onFire, "field 'baozhangOnFire'");
        target.baozhangOnFire = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.baozhang_re, "field 'baozhangRe' and method 'onViewClicked'");
        target.baozhangRe = (android.widget.RelativeLayout) view;
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
              target.onViewClicked(view);
            }
          });
        view = finder.findRequiredView(source, R.id.storedes, "field 'storedes'");
        target.storedes = (android.widget.TextView) view;
    }
    /**
     * Clears every field that inject assigned. The listeners set in inject stay on the views; only
     * the activity's references are dropped.
     */
    public static void reset(com.lanravan.buildeapp.activity.BecomeStoreAddShopActivity target) {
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
        target.addressName = null;
        target.addressAddress = null;
        target.mapRe = null;
        target.addresscity = null;
        target.mRecyclerview = null;
        target.addRe = null;
        target.recyclerview1 = null;
        target.recyclerview2 = null;
        target.friend = null;
        target.phone = null;
        target.company = null;
        target.addressText = null;
        target.addressRe = null;
        target.onFire = null;
        target.textGetMoney = null;
        target.yinyeText = null;
        target.yinyeLl = null;
        target.baozhangOnFire = null;
        target.baozhangRe = null;
        target.storedes = null;
    }
}
