/*
 * Fills the three view fields of HomeHeadAdapter.ViewHolder from an inflated item view and clears
 * them again. ButterKnife.inject, called from the holder's constructor, finds this class by its
 * name and runs inject; ButterKnife.reset runs reset.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class HomeHeadAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HomeHeadAdapter.ViewHolder target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id, and the quoted text names
        // the field in that error. Each cast throws ClassCastException if the layout holds a
        // different view type.
        view = finder.findRequiredView(source, R.id.mHomeHeadLL, "field 'mHomeHeadLL'");
        target.mHomeHeadLL = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
        target.head_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
        target.head_image = (SimpleDraweeView) view;
    }

    /**
     * Drops all three references so the holder no longer points at any view.
     */
    public static void reset(HomeHeadAdapter.ViewHolder target) {
        target.mHomeHeadLL = null;
        target.head_title = null;
        target.head_image = null;
    }
}
