/*
 * Looks up the five views of a SearchOrderActivity layout by id and stores them in its
 * package-visible fields, sending back and search clicks to onViewClicked. reset clears those
 * fields to null.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class SearchOrderActivity$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final SearchOrderActivity target, Object source) {
		View view;
		// A missing id makes findRequiredView fail, using the quoted field and method description
		// in its message.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.edit = (EditText) finder.findRequiredView(source, R.id.edit, "field 'edit'");
		view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
		target.search = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// xrecyclerview and nocontentRe are only stored here. SearchOrderActivity configures the
		// list and toggles the empty view itself.
		target.xrecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'xrecyclerview'");
		view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
		target.nocontentRe = (RelativeLayout) view;
	}

	/**
	 * Nulls every field that inject assigned.
	 */
	public static void reset(SearchOrderActivity target) {
		target.back = null;
		target.edit = null;
		target.search = null;
		target.xrecyclerview = null;
		target.nocontentRe = null;
	}
}
