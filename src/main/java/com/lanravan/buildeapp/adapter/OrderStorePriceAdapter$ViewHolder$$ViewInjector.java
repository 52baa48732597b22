/*
 * Attaches the five views of an OrderStorePriceAdapter row to its ViewHolder fields, and clears
 * them again. inject finds each id in source through the finder and casts the view to the field's
 * type. reset sets the same five fields back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class OrderStorePriceAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final OrderStorePriceAdapter.ViewHolder target, Object source)
    {
        View view;
        // Each view is required: the finder fails with the quoted field name if the id is missing,
        // and a view of another type fails at the cast.
        view = finder.findRequiredView(source, R.id.rule_image, "field \'ruleImage\'");
        target.ruleImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field \'price\'");
        target.price = (TextView) view;
        view = finder.findRequiredView(source, R.id.check, "field \'check\'");
        target.check = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll, "field \'ll\'");
        target.ll = (LinearLayout) view;
    }
    public static void reset(OrderStorePriceAdapter.ViewHolder target) {
        target.ruleImage = null;
        target.title = null;
        target.price = null;
        target.check = null;
        target.ll = null;
    }
}
