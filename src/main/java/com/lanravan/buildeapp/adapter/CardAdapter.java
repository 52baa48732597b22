/*
 * Binds each path in data to a SimpleDraweeView in a row inflated from item_card_license.
 * MyBaseAdapter supplies data and mInflater, and it creates and binds the holders through
 * getViewHolder and onBindViewHolder_. Each path is appended to a fixed host prefix to build the
 * URL that Fresco loads.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.List;

/**
 * Business licence pictures of a store, one per row, from their image paths.
 */
public class CardAdapter extends MyBaseAdapter<String, CardAdapter.ViewHolder> {

    public CardAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflated without a parent, so the root layout parameters from the row XML are not
        // applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_card_license, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.image.setImageURI("http://www.shop-host.example/" + data.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.card_image);
        }
    }
}
