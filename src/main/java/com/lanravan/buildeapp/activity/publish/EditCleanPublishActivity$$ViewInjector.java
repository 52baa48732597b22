/*
 * Binds every view of the clean-publish screen to its field on EditCleanPublishActivity and wires
 * one shared click handler. inject looks up each id in source through the supplied Finder, casts
 * the view to the field's declared type and assigns it. Three of the views (re1, re3 and image)
 * also get a listener that forwards to the activity's onViewClicked. reset nulls the same
 * twenty-one fields that inject sets, so the two are meant to be used as a pair.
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

public class EditCleanPublishActivity$$ViewInjector {
    /**
     * findRequiredView throws an exception that quotes the description string when an id is
     * missing from source, so the layout must contain every id listed here. A view of another
     * class makes the cast throw ClassCastException. The single local view is reused, and each
     * listener is attached right after its lookup, before view is reassigned.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.publish.EditCleanPublishActivity target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (TextView) view;
        // The description mentions both the field and onViewClicked because this view also gets a
        // click binding; the text only appears in the failure message.
        view = finder.findRequiredView(source, R.id.re1, "field 're1' and method 'onViewClicked'");
        target.re1 = (RelativeLayout) view;
        // The listener captures the final target and passes the clicked view on, so onViewClicked
        // tells re1, re3 and image apart by getId().
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.re3, "field 're3' and method 'onViewClicked'");
        target.re3 = (RelativeLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
        target.image = (SimpleDraweeView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_re, "field 'addRe'");
        target.addRe = (TextView) view;
        view = finder.findRequiredView(source, R.id.tellphone, "field 'tellphone'");
        target.tellphone = (EditText) view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (EditText) view;
    }

    /**
     * Sets back to null every field that inject assigned, in the same order. The click listeners
     * attached in inject are not removed from the views.
     */
    public static void reset(com.lanravan.buildeapp.activity.publish.EditCleanPublishActivity target) {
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
        target.text1 = null;
        target.re1 = null;
        target.text3 = null;
        target.re3 = null;
        target.image = null;
        target.address = null;
        target.addRe = null;
        target.tellphone = null;
        target.content = null;
    }
}
