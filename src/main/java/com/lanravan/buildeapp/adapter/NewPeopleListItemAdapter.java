/*
 * Shows a list of posts, each with avatar, name, title, time, address, description, a pinned label
 * and a nested three-column grid of images. MyBaseAdapter calls getViewHolder to build a row and
 * onBindViewHolder_ to fill it, and supplies the data list, context and mInflater used here.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.GoogPeopleInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class NewPeopleListItemAdapter extends MyBaseAdapter<GoogPeopleInfo.DataListBean, NewPeopleListItemAdapter.ViewHolder> {
    private OnItemClick onItemClick;

    public NewPeopleListItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The row is inflated with a null parent, so the root layout parameters of
        // new_home_pople_item1 are not resolved against the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.new_home_pople_item1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder viewHolder, final int position) {
        // Nothing is bound when the list is null or empty; otherwise position is used as an index
        // into data without a bounds check.
        if (data != null && data.size() > 0) {
            GoogPeopleInfo.DataListBean info = data.get(position);
            viewHolder.title.setText(info.getTitle());
            viewHolder.name.setText(info.getUserName());
            viewHolder.headImage.setImageURI(info.getFaces());
            viewHolder.time.setText(info.getFormatTime());
            viewHolder.address.setText(info.getAddress());
            viewHolder.des.setText(info.getDescs());
            // A new layout manager and image adapter are built on every bind, so a recycled row
            // replaces the grid it showed for its previous item.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL) {
                // Returning false stops the inner grid from scrolling vertically on its own inside
                // the outer list.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            viewHolder.recyclerview.setHasFixedSize(true);
            viewHolder.recyclerview.setLayoutManager(staggeredGridLayoutManager);
            // The image adapter starts with a null list and only receives this item's images
            // through appendAll after it is attached.
            HomeImageAdapter homeImageAdapter = new HomeImageAdapter(context, null);
            viewHolder.recyclerview.setAdapter(homeImageAdapter);
            homeImageAdapter.appendAll(info.getImages());
            // Only the exact string "1" shows the pinned label; any other value, null included,
            // hides it with INVISIBLE, which keeps its space in the row.
            if(TextUtils.equals("1",info.getIsTop())){
                viewHolder.zhidingImage.setVisibility(View.VISIBLE);
            }else{
                viewHolder.zhidingImage.setVisibility(View.INVISIBLE);
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.zhiding_image)
        TextView zhidingImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
