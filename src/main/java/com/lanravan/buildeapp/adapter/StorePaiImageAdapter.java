/*
 * Shows the thumbnails of StoreHomeInfo.LikedStoreBean items as a list of images, one per item.
 * getViewHolder inflates a row and wraps it in a holder whose image view is found once.
 * onBindViewHolder_ then loads the item's thumbnail address into that view for each position.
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
import com.lanravan.buildeapp.bean.StoreHomeInfo;

import java.util.List;

public class StorePaiImageAdapter extends MyBaseAdapter<StoreHomeInfo.LikedStoreBean, StorePaiImageAdapter.ViewHolder> {

    public StorePaiImageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_image, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // setImageURI starts loading the given address through Fresco, and each call replaces
        // whatever image a recycled row was showing.
        holder.simpleDraweeView.setImageURI(data.get(position).getStoreThumb());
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
