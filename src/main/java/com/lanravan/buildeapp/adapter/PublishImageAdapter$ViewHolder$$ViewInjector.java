/*
 * Attaches the one image view of a PublishImageAdapter row, found under the id image, to
 * simpleDraweeView; reset sets it back to null.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishImageAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final PublishImageAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field \'simpleDraweeView\'");
        target.simpleDraweeView = (SimpleDraweeView) view;
    }
    public static void reset(PublishImageAdapter.ViewHolder target)
    {
        target.simpleDraweeView = null;
    }
}
