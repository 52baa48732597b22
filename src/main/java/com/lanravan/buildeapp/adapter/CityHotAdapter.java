/*
 * Binds each text cell to the city's region name; holder creation, the copied row list and tap
 * reporting all come from the shared text-cell and list base classes.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;

import com.lanravan.buildeapp.bean.CityInfo;

import java.util.List;

/**
 * Hot cities as name cells.
 */
public class CityHotAdapter extends TextCellAdapter<CityInfo.City> {

    public CityHotAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.text.setText(data.get(position).getRegionName());
    }
}
