package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;

import java.util.List;

/**
 * Hot cities as name cells.
 */
public class CityHotAdapter extends MyBaseAdapter<CityInfo.City, CityHotAdapter.ViewHolder> {

    public CityHotAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_cell, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getRegionName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.cell_text);
        }
    }
}
