/*
 * Binds each view that MyStoreActivity needs from its inflated layout into the activity's fields,
 * and unbinds them again. inject walks a fixed list of layout ids. For each id it asks the
 * ButterKnife finder for the view in source, casts it to the field's declared type and stores it
 * on the target. One view, check_image, also gets a click listener that forwards to the activity.
 * reset nulls the same fields so the activity no longer holds its views; MyStoreActivity reaches
 * inject through ButterKnife.inject(this) in its onCreate.
 */
package com.lanravan.buildeapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;

public class MyStoreActivity$$ViewInjector {
    /**
     * Lookups run in this order and each uses findRequiredView, so the first id missing from the
     * layout throws and stops the method. The fields before it stay set and the rest stay
     * untouched. The quoted description given with each id names the field, and where relevant the
     * method, it serves; it only shows up in that failure message. A view whose class does not
     * match its cast, for example a title that is not a TextView, throws ClassCastException at
     * that step.
     */
    public static void inject(ButterKnife.Finder finder, final MyStoreActivity target, Object source) {
        // One scratch variable is reused for every lookup; each assignment overwrites the previous
        // view, which by then is already stored on the target.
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
        // The view field takes the plain View with no cast, so any widget type under this id is
        // accepted.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headViewRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (LinearLayout) view;
        // The field name xbanner differs from the layout id mHomeBanner; renaming either side must
        // keep this pairing.
        view = finder.findRequiredView(source, R.id.mHomeBanner, "field 'xbanner'");
        target.xbanner = (XBanner) view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.star1, "field 'star1'");
        target.star1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star2, "field 'star2'");
        target.star2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star3, "field 'star3'");
        target.star3 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star4, "field 'star4'");
        target.star4 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star5, "field 'star5'");
        target.star5 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star11, "field 'star11'");
        target.star11 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star22, "field 'star22'");
        target.star22 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star33, "field 'star33'");
        target.star33 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star44, "field 'star44'");
        target.star44 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star55, "field 'star55'");
        target.star55 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star111, "field 'star111'");
        target.star111 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star222, "field 'star222'");
        target.star222 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star333, "field 'star333'");
        target.star333 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star444, "field 'star444'");
        target.star444 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.star555, "field 'star555'");
        target.star555 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
        target.text4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhangkai1, "field 'zhangkai1'");
        target.zhangkai1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
        target.text5 = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhangkai2, "field 'zhangkai2'");
        target.zhangkai2 = (TextView) view;
        // check_image is bound as a TextView despite its name. Its description also names
        // onViewClicked because this one lookup serves both the field and the click handler.
        view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage' and method 'onViewClicked'");
        target.checkImage = (TextView) view;
        // The anonymous listener captures the final target, so every click on this view is passed
        // straight to MyStoreActivity.onViewClicked with the clicked view, whose id then selects
        // the licence branch there.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // good_ll is the container the activity shows or hides depending on whether the store
        // returned any goods.
        view = finder.findRequiredView(source, R.id.good_ll, "field 'goodLl'");
        target.goodLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bootom_zan, "field 'bootomZan'");
        target.bootomZan = (TextView) view;
        view = finder.findRequiredView(source, R.id.zan_re, "field 'zanRe'");
        target.zanRe = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.bootomText, "field 'bootomText'");
        target.bootomText = (TextView) view;
        view = finder.findRequiredView(source, R.id.bootomRe, "field 'bootomRe'");
        target.bootomRe = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.text22, "field 'text22'");
        target.text22 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.des, "field 'des'");
        target.des = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject assigned, in the same order. The click listener placed
     * on check_image is not removed here and stays on that view.
     */
    public static void reset(MyStoreActivity target) {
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
        target.xbanner = null;
        target.mRecyclerview = null;
        target.title = null;
        target.star1 = null;
        target.star2 = null;
        target.star3 = null;
        target.star4 = null;
        target.star5 = null;
        target.star11 = null;
        target.star22 = null;
        target.star33 = null;
        target.star44 = null;
        target.star55 = null;
        target.star111 = null;
        target.star222 = null;
        target.star333 = null;
        target.star444 = null;
        target.star555 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.zhangkai1 = null;
        target.text5 = null;
        target.zhangkai2 = null;
        target.checkImage = null;
        target.goodLl = null;
        target.bootomZan = null;
        target.zanRe = null;
        target.bootomText = null;
        target.bootomRe = null;
        target.text22 = null;
        target.ll = null;
        target.des = null;
    }
}
