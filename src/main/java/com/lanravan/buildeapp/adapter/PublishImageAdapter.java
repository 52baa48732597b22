/*
 * Holds a list of strings for a RecyclerView, one row per entry, and each row contains a Fresco
 * drawee view. Rows are made by inflating item_publishimage with no parent, and the base adapter
 * drives creation and binding.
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

public class PublishImageAdapter extends MyBaseAdapter<String, PublishImageAdapter.ViewHolder> {

    public PublishImageAdapter(Activity context, List<String> mData) {
        super(context, mData);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publishimage, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {

    }

    /**
     * 自定义ViewHolder，减少findViewById调用次数
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;

        ViewHolder(View view) {
            super(view);
            // Fills simpleDraweeView from view. A missing image id fails here while the holder is
            // being built.
            ButterKnife.inject(this, view);
        }


    }

}
