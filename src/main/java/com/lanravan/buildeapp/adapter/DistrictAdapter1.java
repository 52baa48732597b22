/*
 * Fills a RecyclerView with one place row per PoiItem, showing its title and snippet; the base
 * adapter copies the given list, creates holders through getViewHolder and reports row taps with
 * the list and position.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.List;

/**
 * Places near the user: name and address of each PoiItem.
 */
public class DistrictAdapter1 extends MyBaseAdapter<PoiItem, DistrictAdapter1.ViewHolder> {

    public DistrictAdapter1(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_place_row, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // The raw list given to the constructor is not type-checked, so an element that is not a
        // PoiItem fails with a ClassCastException here on binding.
        PoiItem item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.address.setText(item.getSnippet());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView address;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.place_title);
            address = (TextView) view.findViewById(R.id.place_address);
        }
    }
}
