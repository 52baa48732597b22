/*
 * Shows image paths as SimpleDraweeView cells. getViewHolder inflates item_home_image, and
 * onBindViewHolder_ loads the picture for one position. HomeWorkerListItemAdapter uses this
 * adapter for the nested image grid on each of its cards.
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

public class HomeImageAdapter extends MyBaseAdapter<String, HomeImageAdapter.ViewHolder> {
    public HomeImageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected HomeImageAdapter.ViewHolder getViewHolder() {
        return new HomeImageAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_image, null));
    }

    @Override
    protected void onBindViewHolder_(HomeImageAdapter.ViewHolder holder, int position) {
        // Each entry is a relative path appended to a fixed host address, so an entry such as
        // a/b.jpg loads that file from the host.
        holder.simpleDraweeView.setImageURI("http://www.imagehost.example/" + data.get(position));
    }

    /**
     * Holds the one image view, which ButterKnife binds in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
