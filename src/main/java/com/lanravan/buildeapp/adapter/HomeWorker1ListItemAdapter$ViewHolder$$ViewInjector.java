/*
 * Fills the nine view fields of HomeWorker1ListItemAdapter.ViewHolder from an inflated
 * home_worker_item1 view and nulls them again in reset. ButterKnife.inject, called from the
 * holder's constructor, reaches inject through this class's name. The ids and field types here
 * therefore have to match the annotations on the holder.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class HomeWorker1ListItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HomeWorker1ListItemAdapter.ViewHolder target, Object source) {
        View view;
        // Each lookup uses findRequiredView, which throws with the quoted field name when the id
        // is absent. Each cast throws ClassCastException if the view in the layout has another
        // type.
        view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
        target.mMineHeadImg = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        // The id work_sort is bound to the field workSort, and the quoted text uses the field
        // name, not the id.
        view = finder.findRequiredView(source, R.id.work_sort, "field 'workSort'");
        target.workSort = (TextView) view;
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = (TextView) view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.instance, "field 'instance'");
        target.instance = (TextView) view;
        view = finder.findRequiredView(source, R.id.work_des, "field 'work_des'");
        target.work_des = (TextView) view;
        // This target is a plain ImageView, unlike the other fields, which are TextView or
        // SimpleDraweeView.
        view = finder.findRequiredView(source, R.id.zhiding_image, "field 'zhiding_image'");
        target.zhiding_image = (ImageView) view;
    }

    /**
     * Clears all nine references so the holder keeps no views after reset.
     */
    public static void reset(HomeWorker1ListItemAdapter.ViewHolder target) {
        target.mMineHeadImg = null;
        target.name = null;
        target.time = null;
        target.workSort = null;
        target.age = null;
        target.text1 = null;
        target.instance = null;
        target.work_des = null;
        target.zhiding_image = null;
    }
}
