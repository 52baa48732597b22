/*
 * Fills the twelve view fields of HomeWorkerListItemAdapter.ViewHolder from an inflated
 * home_new_worker_item view and clears them in reset. ButterKnife.inject, run from the holder's
 * constructor, finds this class by its name and calls inject. Each id and cast here has to agree
 * with both the holder's annotations and the layout.
 */
package com.lanravan.buildeapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class HomeWorkerListItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HomeWorkerListItemAdapter.ViewHolder target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when source lacks the id, and a
        // mismatched view type fails at the cast.
        view = finder.findRequiredView(source, R.id.overImage, "field 'overImage'");
        target.overImage = (ImageView) view;
        // Several fields differ from their ids: head_image feeds headImage, zhiding_image feeds
        // zhidingImage, and holder_ll feeds holderLl.
        view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
        target.headImage = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        // The view with id zhiding_image is cast to TextView here, matching the field type in the
        // holder.
        view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhidingImage'");
        target.zhidingImage = (TextView) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) view;
        view = finder.findRequiredView(source, R.id.des, "field 'des'");
        target.des = (TextView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) view;
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        // This is the nested RecyclerView that HomeWorkerListItemAdapter fills with a
        // HomeImageAdapter on each bind.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.holder_ll, "field 'holderLl'");
        target.holderLl = (LinearLayout) view;
    }

    /**
     * Nulls all twelve references so the holder keeps no views.
     */
    public static void reset(HomeWorkerListItemAdapter.ViewHolder target) {
        target.overImage = null;
        target.headImage = null;
        target.name = null;
        target.zhidingImage = null;
        target.title = null;
        target.price = null;
        target.des = null;
        target.address = null;
        target.distance = null;
        target.time = null;
        target.recyclerview = null;
        target.holderLl = null;
    }
}
