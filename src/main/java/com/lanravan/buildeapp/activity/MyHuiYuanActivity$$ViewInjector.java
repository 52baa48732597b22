/*
 * Binds the views of MyHuiYuanActivity to its fields. inject looks up each view by resource id in
 * source through the finder, casts it to the field's type and stores it on the target. For the
 * five clickable views (mWxPayRv, aLiPayRv, reBottom, noVipLl, noVipLll) it also installs a
 * listener that forwards the clicked view to target.onViewClicked. reset sets the same fields back
 * to null, so the two methods must list the same fields in step, and inject must run before any of
 * these fields are read.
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

/**
 * Holds only static methods; all the state they touch lives on the target activity.
 */
public class MyHuiYuanActivity$$ViewInjector {
	/**
	 * source is the object the views are searched in, and finder decides how to search it.
	 * findRequiredView throws when an id is absent, using the quoted field text in its message, so
	 * a layout without one of these ids stops injection at that view and leaves the later fields
	 * unset.
	 */
	public static void inject(ButterKnife.Finder finder, final MyHuiYuanActivity target, Object source) {
		View view;
		// Each cast after a lookup throws ClassCastException if the layout declares a different
		// widget type for that id.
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
		// view and view1 are declared as plain View, so they need no cast.
		view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.view = view;
		view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
		target.headViewRe = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
		target.headView = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
		target.mMineHeadImg = (SimpleDraweeView) view;
		view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
		target.textView2 = (TextView) view;
		view = finder.findRequiredView(source, R.id.time_over, "field 'time_over'");
		target.time_over = (TextView) view;
		view = finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
		target.mMineHeadRv = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
		target.mRecyclerview = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
		target.image1 = (ImageView) view;
		// The listener keeps only the final target reference and passes the clicked view p0 on.
		// onViewClicked tells the five sources apart by view id, so they can share one handler.
		view = finder.findRequiredView(source, R.id.mWxPayRv, "field 'mWxPayRv' and method 'onViewClicked'");
		target.mWxPayRv = (RelativeLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
		target.image2 = (ImageView) view;
		view = finder.findRequiredView(source, R.id.aLiPayRv, "field 'aLiPayRv' and method 'onViewClicked'");
		target.aLiPayRv = (RelativeLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
		target.payMoney = (TextView) view;
		view = finder.findRequiredView(source, R.id.re_bottom, "field 'reBottom' and method 'onViewClicked'");
		target.reBottom = (RelativeLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.reLl, "field 'reLl'");
		target.reLl = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.noVip_ll, "field 'noVipLl' and method 'onViewClicked'");
		target.noVipLl = (LinearLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.noVip_lll, "field 'noVipLll' and method 'onViewClicked'");
		target.noVipLll = (LinearLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.vip_sort, "field 'vipSort'");
		target.vipSort = (TextView) view;
		view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
		target.view1 = view;
		view = finder.findRequiredView(source, R.id.yu, "field 'yu'");
		target.yu = (TextView) view;
		view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
		target.yue = (TextView) view;
	}

	/**
	 * Drops all 28 view references that inject set. The click listeners are not removed here; they
	 * stay attached to the views themselves.
	 */
	public static void reset(MyHuiYuanActivity target) {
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
		target.textView2 = null;
		target.time_over = null;
		target.mMineHeadRv = null;
		target.mRecyclerview = null;
		target.image1 = null;
		target.mWxPayRv = null;
		target.image2 = null;
		target.aLiPayRv = null;
		target.payMoney = null;
		target.reBottom = null;
		target.reLl = null;
		target.noVipLl = null;
		target.noVipLll = null;
		target.vipSort = null;
		target.view1 = null;
		target.yu = null;
		target.yue = null;
	}
}
