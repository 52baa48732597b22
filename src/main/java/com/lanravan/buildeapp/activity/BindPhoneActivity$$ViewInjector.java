/*
 * Connects BindPhoneActivity's layout views to its fields and its two click handlers, and later
 * clears those fields. inject looks up each view by id in source through finder, casts it to the
 * field's declared type and stores it on target. The code-request text and the login row both send
 * their clicks to target.onViewClicked, which tells them apart by view id. reset sets to null
 * every field that inject filled.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class BindPhoneActivity$$ViewInjector {
	
	/**
	 * Each lookup is required, so Butterknife reports the quoted description when an id is absent
	 * from the layout, and a layout element of a different widget class fails at the cast.
	 */
	@SuppressWarnings("all")
	public static void inject(ButterKnife.Finder finder, final BindPhoneActivity target, Object source) {
		
			View view;
			
			view = finder.findRequiredView(source,R.id.usename, "field 'usename'");
			target.usename = (EditText) view;
			
			view = finder.findRequiredView(source,R.id.password, "field 'password'");
			target.password = (EditText) view;
			
			view = finder.findRequiredView(source,R.id.getcode_text, "field 'getcodeText' and method 'onViewClicked'");
			target.getcodeText = (TextView) view;
			// target is final so the anonymous listener can capture it; the listener forwards the
			// clicked view unchanged, so onViewClicked can switch on its id.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked(view);
				}
			});
			
			view = finder.findRequiredView(source,R.id.re_login, "field 'reLogin' and method 'onViewClicked'");
			target.reLogin = (RelativeLayout) view;
			// Same forwarding as the code-request listener; one handler serves both clickable
			// views.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked(view);
				}
			});
			
			view = finder.findRequiredView(source,R.id.back_img, "field 'backImg'");
			target.backImg = (ImageView) view;
			
			view = finder.findRequiredView(source,R.id.back_tv, "field 'backTv'");
			target.backTv = (TextView) view;
			
			view = finder.findRequiredView(source,R.id.ly_back, "field 'lyBack'");
			target.lyBack = (LinearLayout) view;
			
			view = finder.findRequiredView(source,R.id.title_tv, "field 'titleTv'");
			target.titleTv = (TextView) view;
			
			view = finder.findRequiredView(source,R.id.next_tv, "field 'nextTv'");
			target.nextTv = (TextView) view;
			
			view = finder.findRequiredView(source,R.id.next_img, "field 'nextImg'");
			target.nextImg = (ImageView) view;
			
			view = finder.findRequiredView(source,R.id.searh_next_img, "field 'searhNextImg'");
			target.searhNextImg = (ImageView) view;
			
			// The field is a plain View, so this cast cannot fail for any widget type at this id.
			view = finder.findRequiredView(source,R.id.view, "field 'view'");
			target.view = (View) view;
			
			view = finder.findRequiredView(source,R.id.head_view_re, "field 'headViewRe'");
			target.headViewRe = (RelativeLayout) view;
			
			view = finder.findRequiredView(source,R.id.head_view, "field 'headView'");
			target.headView = (LinearLayout) view;
			}
	
	/**
	 * Releases the view references held by target; listeners set on the views are left in place.
	 */
	@SuppressWarnings("all")
	public static void reset(BindPhoneActivity target) {
			
		target.usename = null;
		target.password = null;
		target.getcodeText = null;
		target.reLogin = null;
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
			}
	
}
