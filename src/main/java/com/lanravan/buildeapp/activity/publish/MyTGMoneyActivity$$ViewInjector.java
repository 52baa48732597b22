/*
 * Binds fourteen views of MyTGMoneyActivity by id into its fields, casting each to the field's
 * declared type, and wires clicks on jiaocun_re to onViewClicked. inject must run before the
 * activity touches these fields, and reset sets every one of them back to null.
 */
package com.lanravan.buildeapp.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

/**
 * Finds views for MyTGMoneyActivity.
 */
public class MyTGMoneyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.publish.MyTGMoneyActivity target, Object source) {
        View view;
        // One local variable is reused for each lookup; each description string names the field it
        // fills and is used in the error raised when an id is absent.
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (ImageView)view;
        view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.backTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.lyBack = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.nextImg = (ImageView)view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.searhNextImg = (ImageView)view;
        // No cast is needed because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
        target.mMineHeadImg = (SimpleDraweeView)view;
        // This one view both fills jiaocunRe and receives the click listener, so its description
        // names both.
        view = finder.findRequiredView(source, R.id.jiaocun_re, "field 'jiaocunRe' and method 'onViewClicked'");
        // If the layout element here is not a TextView, inject fails with ClassCastException.
        target.jiaocunRe = (TextView)view;
        // The anonymous listener keeps a reference to target and forwards the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.tg_money, "field 'tgMoney'");
        target.tgMoney = (TextView)view;
    }

    /**
     * Clearing the fields releases the activity's references to its views; calling methods on them
     * afterwards throws NullPointerException until inject runs again.
     */
    public static void reset(MyTGMoneyActivity target) {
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
        target.mMineHeadImg = null;
        target.jiaocunRe = null;
        target.ll = null;
        target.tgMoney = null;
    }
}
