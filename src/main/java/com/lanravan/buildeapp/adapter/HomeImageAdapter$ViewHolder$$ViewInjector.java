/*
 * Binds the single image field of HomeImageAdapter.ViewHolder to the view with id image and clears
 * it in reset. ButterKnife.inject and ButterKnife.reset reach these methods through this class's
 * name.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class HomeImageAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HomeImageAdapter.ViewHolder target, Object source) {
        View view;
        // Throws, naming the field simpleDraweeView, if source has no view with id image.
        view = finder.findRequiredView(source, R.id.image, "field 'simpleDraweeView'");
        target.simpleDraweeView = (SimpleDraweeView) view;
    }

    public static void reset(HomeImageAdapter.ViewHolder target) {
        target.simpleDraweeView = null;
    }
}
