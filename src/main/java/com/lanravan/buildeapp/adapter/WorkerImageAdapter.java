/*
 * Shows a list of images whose items are plain strings, each a path appended to a fixed base
 * address before loading. getViewHolder gives MyBaseAdapter a holder for a newly inflated row, and
 * onBindViewHolder_ loads the image for a position into it.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.List;

public class WorkerImageAdapter extends MyBaseAdapter<String, WorkerImageAdapter.ViewHolder> {

    public WorkerImageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_workerimage, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // The item is joined to the base address as-is, so "a/b.jpg" loads from the base followed
        // by "a/b.jpg", while a leading slash in the item would give a double slash.
        holder.simpleDraweeView.setImageURI("http://www.images.example/" + data.get(position));


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
