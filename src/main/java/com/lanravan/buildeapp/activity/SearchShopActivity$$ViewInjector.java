/*
 * Binds the goods-search screen's views into the activity's fields. It also routes clicks on the
 * back and search views to the activity's onViewClicked, and reset clears the same fields. The
 * activity's fields stay null until inject has run for its layout.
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
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class SearchShopActivity$$ViewInjector
{
	/**
	 * Each lookup goes through findRequiredView, so a layout missing one of these ids fails here
	 * with the given description instead of leaving a null field. The rest of the activity can
	 * then use the fields without null checks.
	 */
	public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.SearchShopActivity target, Object source)
	{
		View view;
		// The same view reference is stored in the field and given the click listener, so both
		// bound targets share one lookup.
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
        target.image = ((ImageView)finder.findRequiredView(source,R.id.image,"field 'image'"));
        target.ll= ((LinearLayout)finder.findRequiredView(source,R.id.ll,"field 'll'"));
	}

	/**
	 * Nulls each field that inject set. The click listeners already attached to the views are left
	 * in place.
	 */
	public static void reset(com.lanravan.buildeapp.activity.SearchShopActivity target)
	{
		target.back = null;
		target.edit = null;
		target.search = null;
		target.xrecyclerview = null;
		target.nocontentRe = null;
        target.image =null;
        target.ll = null;
	}
}
