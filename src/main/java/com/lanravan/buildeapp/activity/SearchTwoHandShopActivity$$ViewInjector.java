/*
 * Binds the second-hand search screen's views into the activity's fields. Clicks on the back and
 * search views are sent to the activity's onViewClicked, and reset clears the bound fields.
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

public class SearchTwoHandShopActivity$$ViewInjector
{
	/**
	 * Every lookup is required, so a layout without one of these five ids fails here with the
	 * given description. Other views in the shared layout are not bound.
	 */
	public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.SearchTwoHandShopActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = ((LinearLayout)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		target.edit = ((EditText)finder.findRequiredView(source, R.id.edit, "field 'edit'"));
		view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
		target.search = ((TextView)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		target.xrecyclerview = ((XRecyclerView)finder.findRequiredView(source, R.id.recyclerview, "field 'xrecyclerview'"));
		target.nocontentRe = ((RelativeLayout)finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'"));
	}

	/**
	 * Nulls each field inject set; the click listeners stay attached to the views.
	 */
	public static void reset(com.lanravan.buildeapp.activity.SearchTwoHandShopActivity target)
	{
		target.back = null;
		target.edit = null;
		target.search = null;
		target.xrecyclerview = null;
		target.nocontentRe = null;
	}
}
