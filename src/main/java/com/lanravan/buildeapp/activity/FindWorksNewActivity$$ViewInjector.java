/*
 * Binds each view field of FindWorksNewActivity to a view in its layout, and clears those fields
 * again. inject looks up each id in source through the Finder, casts the result to the field's
 * type and stores it on the target. reset sets the same fields back to null so the activity no
 * longer holds the views. inject has to run before the activity reads any of these fields, because
 * until then they are null.
 */
package com.lanravan.buildeapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.views.StretBackScrollView;

public class FindWorksNewActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error when an id is missing from source, and its last
     * argument names the field in that error message. Each cast throws a ClassCastException if the
     * layout puts a different view class under that id, so the layout and the field types must
     * stay in step.
     */
    public static void inject(ButterKnife.Finder finder, final FindWorksNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
        target.mMineHeadImg = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
        target.mMineHeadRv = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
        target.zhidingImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.des, "field 'des'");
        target.des = (TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
        target.llImages = (LinearLayout) view;
        // StretBackScrollView is the app's own view class, so the layout element with this id must
        // be that class for the cast to succeed.
        view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
        target.stretbackscrollview = (StretBackScrollView) view;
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
        // The view field is typed as a plain View, so this is the one lookup stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
        target.bootomText = (TextView) view;
        view = finder.findRequiredView(source, R.id.text_chat, "field 'textChat'");
        target.textChat = (TextView) view;
        view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
        target.bootomRe = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.bootomTextRe, "field 'bootomTextRe'");
        target.bootomTextRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.text_chat_re, "field 'textChatRe'");
        target.textChatRe = (RelativeLayout) view;
    }

    /**
     * Nulls every field that inject assigns, in the same order. A binding added to inject needs a
     * matching line here, or the activity keeps a reference to that view after reset.
     */
    public static void reset(FindWorksNewActivity target) {
        target.mMineHeadImg = null;
        target.name = null;
        target.mMineHeadRv = null;
        target.title = null;
        target.price = null;
        target.zhidingImage = null;
        target.address = null;
        target.time = null;
        target.des = null;
        target.recyclerview = null;
        target.llImages = null;
        target.stretbackscrollview = null;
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
        target.bootomText = null;
        target.textChat = null;
        target.bootomRe = null;
        target.ll = null;
        target.bootomTextRe = null;
        target.textChatRe = null;
    }
}
