/*
 * Attaches the image, title and clickable layout of a PublishAdapter row to its ViewHolder fields,
 * and reset nulls them. Each id is required: the finder fails, naming the field, if the id is
 * absent.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final PublishAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.head_image, "field \'headImage\'");
        target.headImage = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.head_title, "field \'headTitle\'");
        target.headTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.mHomeHeadLL, "field \'mHomeHeadLL\'");
        target.mHomeHeadLL = (RelativeLayout) view;
    }
    public static void reset(PublishAdapter.ViewHolder target)
    {
        target.headImage = null;
        target.headTitle = null;
        target.mHomeHeadLL = null;
    }
}
